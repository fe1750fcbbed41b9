/*
 * Data binding for a screen with a ConstraintLayout root, three cards and two labels, typed
 * through BaseCardBinding. A static id map assigns indices 1 to 5, mapBindings fills a six-entry
 * array with the root at 0, and the constructor casts each entry into its field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class NotificationPermisionActivityBinding extends BaseCardBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.labelTwo, 1);
        sViewsWithIds.put(ResourceIdsPrimary.cardTwo, 2);
        sViewsWithIds.put(ResourceIdsPrimary.cardThree, 3);
        sViewsWithIds.put(ResourceIdsPrimary.cardOne, 4);
        sViewsWithIds.put(ResourceIdsPrimary.labelOne, 5);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public NotificationPermisionActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NotificationPermisionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments follow BaseCardBinding's order, not the map's: cardOne is views[4], cardTwo
        // views[2], cardThree views[3], labelOne views[5] and labelTwo views[1].
        super(bindingComponent, root, 0, 
(MaterialCardView) views[4], (MaterialCardView) views[2], (MaterialCardView) views[3], (TextView) views[5], (TextView) views[1]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) views[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // With no bound variables, the single dirty bit only marks the pending first
        // executeBindings, which resets it to 0.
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
