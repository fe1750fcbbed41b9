/*
 * Builds the paywall binding from an inflated root. mapBindings fills an array of five slots,
 * indexed as sViewsWithIds assigns ids to 1 through 4, and the private constructor casts each slot
 * to its view type. A layout view of the wrong type for one of these ids fails there with
 * ClassCastException. Because there are no variables, the dirty flag is the whole binding state:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsPrimary;

/**
 * Binding for the paywall: a close image, a title, the list of plans and the buy button. It
 * declares no variables.
 */
public class PremiumActivityBinding extends ViewDataBinding {
    /**
     * Slot numbers here and the array size 5 in the public constructor must change together if a
     * view is added.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.premiumClose, 1);
        sViewsWithIds.put(ResourceIdsPrimary.premiumTitle, 2);
        sViewsWithIds.put(ResourceIdsPrimary.premiumPlans, 3);
        sViewsWithIds.put(ResourceIdsPrimary.premiumBuyButton, 4);
    }

    public final ImageView premiumClose;
    public final TextView premiumTitle;
    public final RecyclerView premiumPlans;
    public final AppCompatButton premiumBuyButton;
    private long mDirtyFlags;

    public PremiumActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PremiumActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        // views[0] is not read; the mapped ids start at index 1.
        this.premiumClose = (ImageView) views[1];
        this.premiumTitle = (TextView) views[2];
        this.premiumPlans = (RecyclerView) views[3];
        this.premiumBuyButton = (AppCompatButton) views[4];
        this.mDirtyFlags = -1L;
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and calls requestRebind, so executeBindings later runs and clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the writers take.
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
