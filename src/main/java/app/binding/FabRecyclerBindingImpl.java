/*
 * Fills a FabRecyclerBinding from an inflated view. The static map gives four view IDs slots 1 to
 * 4, and mapBindings collects five slots with the root ConstraintLayout at slot 0. The private
 * constructor casts those slots into the superclass fields. After that the root is tagged and a
 * binding pass is requested, and that pass only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class FabRecyclerBindingImpl extends FabRecyclerBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    static {
        // Four entries plus the root slot account for the 5 slots requested from mapBindings.
        viewIdMap.put(ResourceIdsPrimary.header, 1);
        viewIdMap.put(ResourceIdsPrimary.recyclerList, 2);
        viewIdMap.put(ResourceIdsPrimary.addButton, 3);
        viewIdMap.put(ResourceIdsPrimary.actionButton, 4);
    }
    
    public FabRecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }
    
    private FabRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the included header. It is wrapped with AppBarDividerBinding.bind only when
        // present, so a layout without it gives a null header instead of calling bind on null.
        // Slots 4, 3 and 2 supply the button, the floating action button and the list.
        super(bindingComponent, view, 0,
                bindings[1] != null ? AppBarDividerBinding.bind((View) bindings[1]) : null,
                (android.widget.Button) bindings[4],
                (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag, including the initial -1L, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Sets the flag before scheduling, so a pass is reported as pending from this point on.
        requestRebind();
    }
}
