package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;

/**
 * View binding for the home screen, whose root is a CoordinatorLayout; every child is required.
 */
public final class HomeScreenBinding {
  public final FloatingActionButton addProblemButton;
  
  public final ImageView emojiAngry;
  
  public final ImageView emojiConfused;
  
  public final ImageView emojiHappy;
  
  public final ImageView emojiNeutral;
  
  public final LinearLayout emojiLeft;
  
  public final LinearLayout emojiRight;
  
  public final Toolbar toolbar;
  
  public final TextView tvToolbarSubtitle;
  
  public final TextView tvToolbarTitle;
  
  private final CoordinatorLayout rootView;
  
  private HomeScreenBinding(CoordinatorLayout paramCoordinatorLayout, FloatingActionButton paramFloatingActionButton, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, Toolbar paramToolbar, TextView paramTextView1, TextView paramTextView2) {
    this.rootView = paramCoordinatorLayout;
    this.addProblemButton = paramFloatingActionButton;
    this.emojiHappy = paramImageView1;
    this.emojiConfused = paramImageView2;
    this.emojiNeutral = paramImageView3;
    this.emojiAngry = paramImageView4;
    this.emojiLeft = paramLinearLayout1;
    this.emojiRight = paramLinearLayout2;
    this.toolbar = paramToolbar;
    this.tvToolbarTitle = paramTextView1;
    this.tvToolbarSubtitle = paramTextView2;
  }
  
  /**
   * Looks up each child in order and throws naming the first one that is absent.
   */
  public static HomeScreenBinding bind(View paramView) {
    // i tracks the id currently being looked up, which the error message after the chain depends
    // on.
    int i = ResourceIdsPrimary.addProblemButton;
    FloatingActionButton floatingActionButton = (FloatingActionButton)ViewBindings.findChildViewById(paramView, i);
    if (floatingActionButton != null) {
      i = ResourceIdsPrimary.emojiHappy;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(paramView, i);
      if (imageView1 != null) {
        i = ResourceIdsPrimary.emojiConfused;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(paramView, i);
        if (imageView2 != null) {
          i = ResourceIdsPrimary.emojiNeutral;
          ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(paramView, i);
          if (imageView3 != null) {
            i = ResourceIdsPrimary.emojiAngry;
            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(paramView, i);
            if (imageView4 != null) {
              i = ResourceIdsPrimary.emojiLeft;
              // linearLayout2 is emojiLeft and linearLayout1 is emojiRight, matching the
              // constructor order rather than the names.
              LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
              if (linearLayout2 != null) {
                i = ResourceIdsPrimary.emojiRight;
                LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
                if (linearLayout1 != null) {
                  i = ResourceIdsPrimary.toolbar;
                  // This is the androidx Toolbar, so a platform Toolbar with the same id fails the
                  // cast.
                  Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(paramView, i);
                  if (toolbar != null) {
                    i = ResourceIdsPrimary.tvToolbarTitle;
                    // textView2 becomes tvToolbarTitle and textView1 tvToolbarSubtitle.
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(paramView, i);
                    if (textView2 != null) {
                      i = ResourceIdsPrimary.tvToolbarSubtitle;
                      TextView textView1 = (TextView)ViewBindings.findChildViewById(paramView, i);
                      if (textView1 != null)
                        return new HomeScreenBinding((CoordinatorLayout)paramView, floatingActionButton, imageView1, imageView2, imageView3, imageView4, linearLayout2, linearLayout1, toolbar, textView2, textView1); 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Runs only after a null lookup; the resource name identifies the missing view in the message.
    String str = paramView.getResources().getResourceName(i);
    // A missing child is reported as a NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
