/*
 * Binds an app bar layout's back image, centre text and toolbar, each looked up by id under the
 * given root. bind checks the three views in that order and builds the binding only when all are
 * present; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;

public final class AppBarBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final TextView centerText;

  public final Toolbar appBar;

  private AppBarBinding(ConstraintLayout rootLayout, ImageView leftImage, TextView centerText, Toolbar appBar) {
    this.rootView = rootLayout;
    this.leftImage = leftImage;
    this.centerText = centerText;
    this.appBar = appBar;
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it. For example, if
   * ivBack is found but toolbarSubtitle is not, the toolbar is never looked up and the message
   * names toolbarSubtitle.
   */
  public static AppBarBinding bind(View rootView) {
    int id = ResourceIdsPrimary.ivBack;
    ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
    if (leftImage != null) {
      id = ResourceIdsPrimary.toolbarSubtitle;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText != null) {
        id = ResourceIdsPrimary.toolbar;
        Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null)
          return new AppBarBinding((ConstraintLayout)rootView, leftImage, centerText, appBar);
      } 
    } 
    // id still holds the id that failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
