/*
 * Data binding for a layout whose only mapped view is a root LinearLayout with no bound variables.
 * The dirty flag is set on construction and cleared by executeBindings, and hasPendingBindings
 * reports only that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LoaderDialogBinding extends ViewOnlyBinding {
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public LoaderDialogBinding(DataBindingComponent bindingComponent, View root) {
        // With a view count of 1 and no id map, the array from mapBindings holds just the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private LoaderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) views[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 1 and requests a rebind. hasPendingBindings
        // stays true until executeBindings clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
}
