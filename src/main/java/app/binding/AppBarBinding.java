package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;

/**
 * Binds an app bar layout of back image, subtitle text and toolbar; the root must be a
 * ConstraintLayout.
 */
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
   * Every lookup is required and the first miss throws, naming its id.
   */
  public static AppBarBinding bind(View paramView) {
    int i = ResourceIdsPrimary.ivBack;
    ImageView leftImage = (ImageView)ViewBindings.findChildViewById(paramView, i);
    if (leftImage != null) {
      // centerText is read from the toolbarSubtitle id, not a title id.
      i = ResourceIdsPrimary.toolbarSubtitle;
      TextView centerText = (TextView)ViewBindings.findChildViewById(paramView, i);
      if (centerText != null) {
        i = ResourceIdsPrimary.toolbar;
        Toolbar appBar = (Toolbar)ViewBindings.findChildViewById(paramView, i);
        if (appBar != null)
          return new AppBarBinding((ConstraintLayout)paramView, leftImage, centerText, appBar);
      } 
    } 
    // i still holds the id that failed, so the message names the missing view.
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
