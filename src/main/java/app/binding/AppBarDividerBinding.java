package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;

/**
 * App bar binding with title, subtitle and divider; every child is required and the root must be a
 * ConstraintLayout.
 */
public final class AppBarDividerBinding {
  private final ConstraintLayout rootView;

  public final ImageView leftImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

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
   * Checks the children in order and throws at the first one missing, naming its id.
   */
  public static AppBarDividerBinding bind(View paramView) {
    int i = ResourceIdsPrimary.ivBack;
    ImageView leftImage = (ImageView)ViewBindings.findChildViewById(paramView, i);
    if (leftImage != null) {
      i = ResourceIdsPrimary.toolbarTitle;
      TextView titleText = (TextView)ViewBindings.findChildViewById(paramView, i);
      if (titleText != null) {
        i = ResourceIdsPrimary.toolbarSubtitle;
        TextView subtitleText = (TextView)ViewBindings.findChildViewById(paramView, i);
        if (subtitleText != null) {
          i = ResourceIdsPrimary.toolbar;
          Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(paramView, i);
          if (toolbar != null) {
            i = ResourceIdsPrimary.divider;
            // The divider is kept as a plain View, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(paramView, i);
            if (divider != null)
              return new AppBarDividerBinding((ConstraintLayout)paramView, leftImage, titleText, subtitleText, toolbar, divider); 
          } 
        } 
      } 
    } 
    // Only reached on a failed lookup; i holds the missing id, which is resolved to a readable
    // name.
    String str = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
