/*
 * Maps the server sheet's title and list into fields from the array that
 * ViewDataBinding.mapBindings returns for the root. The ids in sViewsWithIds pick slots 1 and 2,
 * and the size 3 passed to mapBindings leaves room for both. With no variables to bind,
 * mDirtyFlags alone tracks whether a rebind is pending. invalidateAll sets it to 1 and
 * executeBindings clears it, both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsPrimary;

/**
 * Binding for the server bottom sheet: a title and the list of servers. It declares no variables.
 */
public class ServerBottomSheetLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.sheetTitle, 1);
        sViewsWithIds.put(ResourceIdsPrimary.serversList, 2);
    }

    public final TextView sheetTitle;
    public final RecyclerView serversList;
    private long mDirtyFlags;

    public ServerBottomSheetLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ServerBottomSheetLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.sheetTitle = (TextView) views[1];
        this.serversList = (RecyclerView) views[2];
        // -1 has every bit set; invalidateAll below replaces it with 1, and hasPendingBindings
        // counts both values as pending.
        this.mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock, so a call to hasPendingBindings on another thread sees the
            // new value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
