/*
 * Finds the onboarding layout's three tagged views with ViewDataBinding.mapBindings and keeps them
 * as typed fields. sViewsWithIds maps each view id to its slot in the array that mapBindings
 * fills, and the array is sized 4 so slots 1 to 3 fit. With no variables, the dirty flag only
 * records that a rebind is due. The constructor sets it through invalidateAll, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

/**
 * Binding for the onboarding screen: its title and the continue and create-account buttons. It
 * declares no variables.
 */
public class OnBoardingActivityBinding extends ViewDataBinding {
    /**
     * Maps view id to array index. The indices must match the casts in the private constructor and
     * stay below the size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.onboardingTitle, 1);
        sViewsWithIds.put(ResourceIdsPrimary.onboardingContinue, 2);
        sViewsWithIds.put(ResourceIdsPrimary.onboardingCreateAccount, 3);
    }

    public final TextView onboardingTitle;
    public final Button onboardingContinue;
    public final Button onboardingCreateAccount;
    private long mDirtyFlags;

    public OnBoardingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnBoardingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.onboardingTitle = (TextView) views[1];
        this.onboardingContinue = (Button) views[2];
        this.onboardingCreateAccount = (Button) views[3];
        // Starts with every bit set before invalidateAll narrows it to one bit, so
        // hasPendingBindings is true from construction on.
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag; setRootTag then associates this binding with the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used; hasPendingBindings reports any nonzero value as
            // pending.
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
            // With nothing to bind, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
