/*
 * Binds a toolbar layout that adds a title and a divider to a back image and subtitle, giving
 * typed access to five views under a ConstraintLayout root. bind looks them up in a fixed order,
 * and the private constructor only ever receives non-null views, so every public field of an
 * instance is set. Besides direct use, ActivityMainBinding, ItemDetailBinding and
 * RecyclerListImplBinding call bind on their header include.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;

public final class AppBarDividerBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  public final View divider;

  private AppBarDividerBinding(ConstraintLayout rootLayout, ImageView leftImage, TextView titleText, TextView subtitleText,
      Toolbar toolbar, View divider) {
    this.rootView = rootLayout;
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  /**
   * Lookup order is ivBack, toolbarTitle, toolbarSubtitle, toolbar, divider; the first missing one
   * ends the chain and is the id reported. rootView must be a ConstraintLayout for the final cast.
   */
  public static AppBarDividerBinding bind(View rootView) {
    int id = ResourceIdsPrimary.ivBack;
    ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
    if (leftImage != null) {
      id = ResourceIdsPrimary.toolbarTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        id = ResourceIdsPrimary.toolbarSubtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
          id = ResourceIdsPrimary.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar != null) {
            id = ResourceIdsPrimary.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null)
              return new AppBarDividerBinding((ConstraintLayout)rootView, leftImage, titleText, subtitleText, toolbar, divider); 
          } 
        } 
      } 
    } 
    // Only reached on a failed lookup; id holds the missing id, which is resolved to a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
