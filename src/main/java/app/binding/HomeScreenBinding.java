/*
 * Binds the home screen's coordinator layout to typed fields for a floating action button, four
 * emoji images, two emoji rows, a toolbar and its title and subtitle. bind resolves all ten views
 * in a fixed order and constructs the binding only when every one exists; the private constructor
 * then stores them without further checks. Unlike the data-binding classes in this package, it
 * keeps no dirty state and has no inflate method, so callers inflate the layout themselves and
 * pass its root to bind.
 */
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
 * Instances are immutable: every view reference is final and set once.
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
  
  /**
   * The root passed to bind, cast to CoordinatorLayout; the class offers no accessor for it.
   */
  private final CoordinatorLayout rootView;
  
  /**
   * Parameters follow bind's lookup order, which differs from the field declaration order, for
   * example emojiHappy before emojiConfused and tvToolbarTitle before tvToolbarSubtitle.
   */
  private HomeScreenBinding(CoordinatorLayout rootView, FloatingActionButton addProblemButton, ImageView emojiHappy, ImageView emojiConfused, ImageView emojiNeutral, ImageView emojiAngry, LinearLayout emojiLeft, LinearLayout emojiRight, Toolbar toolbar, TextView tvToolbarTitle, TextView tvToolbarSubtitle) {
    this.rootView = rootView;
    this.addProblemButton = addProblemButton;
    this.emojiHappy = emojiHappy;
    this.emojiConfused = emojiConfused;
    this.emojiNeutral = emojiNeutral;
    this.emojiAngry = emojiAngry;
    this.emojiLeft = emojiLeft;
    this.emojiRight = emojiRight;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
  }
  
  /**
   * rootView must be a CoordinatorLayout, because the successful path casts it. If, say,
   * emojiNeutral is missing, the nesting skips the lookups from emojiAngry through
   * tvToolbarSubtitle and falls through to the throw, and the message names emojiNeutral.
   */
  public static HomeScreenBinding bind(View rootView) {
    // id tracks the id currently being looked up, which the error message after the chain depends
    // on.
    int id = ResourceIdsPrimary.addProblemButton;
    FloatingActionButton addProblemButton = ViewBindings.findChildViewById(rootView, id);
    if (addProblemButton != null) {
      id = ResourceIdsPrimary.emojiHappy;
      ImageView emojiHappy = ViewBindings.findChildViewById(rootView, id);
      if (emojiHappy != null) {
        id = ResourceIdsPrimary.emojiConfused;
        ImageView emojiConfused = ViewBindings.findChildViewById(rootView, id);
        if (emojiConfused != null) {
          id = ResourceIdsPrimary.emojiNeutral;
          ImageView emojiNeutral = ViewBindings.findChildViewById(rootView, id);
          if (emojiNeutral != null) {
            id = ResourceIdsPrimary.emojiAngry;
            ImageView emojiAngry = ViewBindings.findChildViewById(rootView, id);
            if (emojiAngry != null) {
              id = ResourceIdsPrimary.emojiLeft;
              LinearLayout emojiLeft = ViewBindings.findChildViewById(rootView, id);
              if (emojiLeft != null) {
                id = ResourceIdsPrimary.emojiRight;
                LinearLayout emojiRight = ViewBindings.findChildViewById(rootView, id);
                if (emojiRight != null) {
                  // The toolbar and its two text views are looked up directly under rootView, not
                  // through a nested binding.
                  id = ResourceIdsPrimary.toolbar;
                  Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                    id = ResourceIdsPrimary.tvToolbarTitle;
                    TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvToolbarTitle != null) {
                      id = ResourceIdsPrimary.tvToolbarSubtitle;
                      TextView tvToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
                      if (tvToolbarSubtitle != null)
                        return new HomeScreenBinding((CoordinatorLayout)rootView, addProblemButton, emojiHappy, emojiConfused, emojiNeutral, emojiAngry, emojiLeft, emojiRight, toolbar, tvToolbarTitle, tvToolbarSubtitle); 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached on every failed lookup; the resource name makes the message readable instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no dereference failed, so callers catching by
    // type must expect it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
