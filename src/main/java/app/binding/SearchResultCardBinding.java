/*
 * Concrete binding for the location search layout. The public constructor has mapBindings collect
 * the root and six views with ids into a seven-slot array, and the private constructor casts those
 * slots into the SearchResultCardBaseBinding fields. It binds no variables, so its only state is a
 * dirty flag: markDirty sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class SearchResultCardBinding extends SearchResultCardBaseBinding {
    /**
     * Maps view ids to slots 1 through 6; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.card_view, 1);
        sViewsWithIds.put(ResourceIdsPrimary.search_input, 2);
        sViewsWithIds.put(ResourceIdsPrimary.empty_text, 3);
        sViewsWithIds.put(ResourceIdsPrimary.overlay, 4);
        // card_title_text takes slot 5, which the constructor passes as titleText.
        sViewsWithIds.put(ResourceIdsPrimary.card_title_text, 5);
        sViewsWithIds.put(ResourceIdsPrimary.results_list, 6);
    }

    /**
     * Nonzero means a pass is pending; the constructor's markDirty replaces this -1 with 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public SearchResultCardBinding(DataBindingComponent bindingComponent,
            View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchResultCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed by position. results_list at 6 becomes resultsList, empty_text at 3
        // becomes emptyText and overlay at 4 becomes overlay.
        super(bindingComponent, root, 0, (MaterialCardView)bindings[1], (EditText)bindings[2], (RecyclerView)bindings[6], (TextView)bindings[5], (TextView)bindings[3], (View)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        this.setRootTag(root);
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables, so a pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each markDirty.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so the monitor is not held while the pass is scheduled.
        this.requestRebind();
    }
}
