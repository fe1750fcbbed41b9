/*
 * Data binding for a login screen with a ConstraintLayout root. A static map gives each view id an
 * index, mapBindings fills a 13-entry array, and the constructor casts the entries into the twelve
 * fields of ButtonFormBinding. No variables are bound, so the dirty flag only tracks whether the
 * first executeBindings has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class LoginWithAccountActivityBinding extends ButtonFormBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to an index in the array that mapBindings returns. Index 0 is left for the
        // root, so the indices run from 1 to 12 and the view count passed below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.loginImage, 1);
        sViewsWithIds.put(ResourceIdsPrimary.loginTitle, 2);
        sViewsWithIds.put(ResourceIdsPrimary.loginText, 3);
        sViewsWithIds.put(ResourceIdsPrimary.loginSubText, 4);
        sViewsWithIds.put(ResourceIdsPrimary.cardTwo, 5);
        sViewsWithIds.put(ResourceIdsPrimary.loginInput, 6);
        sViewsWithIds.put(ResourceIdsPrimary.loginActionButton, 7);
        sViewsWithIds.put(ResourceIdsPrimary.loginButton, 8);
        sViewsWithIds.put(ResourceIdsPrimary.loginMessage, 9);
        sViewsWithIds.put(ResourceIdsPrimary.loginCard, 10);
        sViewsWithIds.put(ResourceIdsPrimary.loginLayout, 11);
        sViewsWithIds.put(ResourceIdsPrimary.loginHint, 12);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public LoginWithAccountActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LoginWithAccountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments go by position, not by index order: views[8], the loginButton entry, is passed
        // first and views[7], loginActionButton, second. An index changed in the map must be
        // changed here too.
        super(bindingComponent, root, 0, 
(Button) views[8], (AppCompatButton) views[7], (MaterialCardView) views[5], (MaterialCardView) views[10], (EditText) views[6], (ImageView) views[1], (LinearLayout) views[11], (TextView) views[2], (TextView) views[12], (TextView) views[9], (TextView) views[3], (TextView) views[4]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) views[0];
        // The root's plain tag is cleared, and setRootTag then ties this binding to root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks ViewDataBinding to schedule a rebind. The lock guards
     * mDirtyFlags, which hasPendingBindings and executeBindings also read or write under the same
     * monitor.
     */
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
