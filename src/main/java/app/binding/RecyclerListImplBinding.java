/*
 * Concrete binding for the list layout. It maps three slots, the root plus the header include and
 * the RecyclerView, and passes them to RecyclerListBinding. Its single dirty flag starts non-zero,
 * is set to 1 by markDirty, and is cleared by executeBindings, which sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsPrimary;

public class RecyclerListImplBinding extends RecyclerListBinding {
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mboundView0;
  
  // Maps each bound view id to its slot in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.header, 1);
    sViewsWithIds.put(ResourceIdsPrimary.recyclerView, 2);
  }
  
  public RecyclerListImplBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 for the root, and 1 and 2 from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  
  private RecyclerListImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A present header is bound through AppBarDividerBinding, which throws if any of its five
    // views is missing; an absent one leaves toolbar null.
    super(bindingComponent, root, 0, (bindings[1] != null) ? AppBarDividerBinding.bind((View)bindings[1]) : null, (RecyclerView)bindings[2]);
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
