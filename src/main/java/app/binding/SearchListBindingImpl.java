/*
 * Concrete binding for the ExcludedAppsFragmentBinding fields on a layout whose root is a
 * ConstraintLayout. mapBindings fills a nine-slot array with the root at slot 0 and eight
 * id-matched views at the slots idIndexMap names. The private constructor casts them into the base
 * fields and keeps the root privately. It then flags itself dirty and requests a rebind, which
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class SearchListBindingImpl extends ExcludedAppsFragmentBinding {
    private long dirtyFlags = -1L;
    private static final SparseIntArray idIndexMap;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    // view id -> position in the mapped bindings array
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIdsPrimary.U2, 1);
        idIndexMap.put(ResourceIdsPrimary.W1, 2);
        idIndexMap.put(ResourceIdsPrimary.p5, 3);
        idIndexMap.put(ResourceIdsPrimary.s4, 4);
        idIndexMap.put(ResourceIdsPrimary.B2, 5);
        idIndexMap.put(ResourceIdsPrimary.b0, 6);
        idIndexMap.put(ResourceIdsPrimary.w4, 7);
        idIndexMap.put(ResourceIdsPrimary.K4, 8);
    }
    /**
     * Kept here because the base class has no field for the root.
     */
    private final ConstraintLayout rootLayout;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }
    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach base fields by position in the argument list. For example,
        // ResourceIdsPrimary.U2 maps to 1, so bindings[1] becomes searchView, and B2 maps to 5,
        // which becomes recyclerView.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[6], (LinearLayout) bindings[2], (RecyclerView) bindings[5]
            , (SearchView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8]
            , (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Sets the single dirty bit under the lock, then lets the base class schedule executeBindings.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
