/*
 * Concrete binding for a section layout whose root LinearLayout holds an included app-bar header,
 * three text views and three dividers. It maps eight slots, binds the header slot through
 * AppBarDividerBinding when present, and passes the rest to SectionHeaderBinding. As in the other
 * data-binding classes here, the dirty flag only records whether executeBindings has run since
 * markDirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class ItemDetailBinding extends SectionHeaderBinding {
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  // Maps each bound view id to its slot in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIdsPrimary.header, 1);
    sViewsWithIds.put(ResourceIdsPrimary.tvSectionTitle, 2);
    sViewsWithIds.put(ResourceIdsPrimary.divider, 3);
    sViewsWithIds.put(ResourceIdsPrimary.tvSectionSubtitle, 4);
    sViewsWithIds.put(ResourceIdsPrimary.dividerSecond, 5);
    sViewsWithIds.put(ResourceIdsPrimary.tvSectionValue, 6);
    sViewsWithIds.put(ResourceIdsPrimary.dividerThird, 7);
  }
  
  public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  
  private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The header is null when slot 1 was not mapped, but if the include is present, its own bind
    // throws on any missing child. Slot 0, the root, becomes listContainer; the texts take slots
    // 2, 4 and 6 and the dividers slots 3, 5 and 7.
    super(bindingComponent, root, 0, (bindings[1] != null) ? AppBarDividerBinding.bind((View)bindings[1]) : null, (LinearLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[6], (View)bindings[3], (View)bindings[5], (View)bindings[7]);
    // listContainer is the root itself, so this clears the root's tag after mapping.
    this.listContainer.setTag(null);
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
