/*
 * Concrete binding for a card layout with an animation, an included app bar, a button and three
 * text views. It maps eight slots by id, wraps the header slot in an AppBarBinding, and passes the
 * views to AnimationStatusBinding in that constructor's parameter order. Rebind bookkeeping is a
 * single flag: markDirty sets it and asks for a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class LottieCardBinding extends AnimationStatusBinding {
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  // Maps each bound view id to its slot in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.header, 1);
    sViewsWithIds.put(ResourceIdsPrimary.tvMessage, 2);
    sViewsWithIds.put(ResourceIdsPrimary.avatarImage, 3);
    sViewsWithIds.put(ResourceIdsPrimary.tvTitle, 4);
    sViewsWithIds.put(ResourceIdsPrimary.btnAction, 5);
    sViewsWithIds.put(ResourceIdsPrimary.cardContent, 6);
    sViewsWithIds.put(ResourceIdsPrimary.tvDescription, 7);
  }
  
  public LottieCardBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: slot 0 is the root and slots 1 to 7 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  
  private LottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is registered under avatarImage but cast to LottieAnimationView, so the view with
    // that id in this layout must be a LottieAnimationView or construction throws
    // ClassCastException. The header stays null when slot 1 is unmapped.
    super(bindingComponent, root, 0, (LottieAnimationView)bindings[3], (bindings[1] != null) ? AppBarBinding.bind((View)bindings[1]) : null, (AppCompatButton)bindings[5], (MaterialCardView)bindings[6], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[2]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    markDirty();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void markDirty() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
}
