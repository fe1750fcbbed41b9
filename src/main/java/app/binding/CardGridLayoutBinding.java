/*
 * Concrete binding for the card grid layout. It maps the root and five id-tagged views into a
 * six-slot array, then hands them to CardGridBinding by slot. It binds no variables, so its dirty
 * flag only tracks whether the library has run executeBindings since the last markDirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class CardGridLayoutBinding extends CardGridBinding {
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at -1, a non-zero value, so a new binding reports pending bindings until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  // Maps each bound view id to its slot in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.tvCaption, 1);
    sViewsWithIds.put(ResourceIdsPrimary.cardSecond, 2);
    sViewsWithIds.put(ResourceIdsPrimary.cardThird, 3);
    sViewsWithIds.put(ResourceIdsPrimary.cardFirst, 4);
    sViewsWithIds.put(ResourceIdsPrimary.tvTitle, 5);
  }
  
  public CardGridLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: slot 0 is the root and slots 1 to 5 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  
  private CardGridLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are picked by slot, not in slot order. firstCard is slot 4 because cardFirst was
    // registered as 4, and subtitleText is slot 1, registered as tvCaption.
    super(bindingComponent, root, 0, (MaterialCardView)bindings[4], (MaterialCardView)bindings[2], (MaterialCardView)bindings[3], (TextView)bindings[5], (TextView)bindings[1]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    markDirty();
  }
  
  @Override
  protected void executeBindings() {
    // Only clears the flag; no view values are set here.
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
