/*
 * Concrete binding for the split list layout. The public constructor has mapBindings collect the
 * root and seven views with ids into an eight-slot array, and the private constructor casts those
 * slots into the SearchListBaseBinding fields. It wraps the header slot as an included binding. It
 * binds no variables, so it only keeps a dirty flag: markDirty sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsPrimary;

public class SearchListBinding extends SearchListBaseBinding {
    /**
     * Maps view ids to slots 1 through 7; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.header_include, 1);
        sViewsWithIds.put(ResourceIdsPrimary.search_view, 2);
        sViewsWithIds.put(ResourceIdsPrimary.left_panel, 3);
        sViewsWithIds.put(ResourceIdsPrimary.action_text, 4);
        sViewsWithIds.put(ResourceIdsPrimary.right_list, 5);
        sViewsWithIds.put(ResourceIdsPrimary.right_panel, 6);
        sViewsWithIds.put(ResourceIdsPrimary.left_list, 7);
    }

    /**
     * Nonzero means a pass is pending; the constructor's markDirty replaces this -1 with 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public SearchListBinding(DataBindingComponent bindingComponent,
            View root) {
        // 8 is the highest slot, 7, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The view for header_include at slot 1 is wrapped with AppBarDividerBinding.bind only if
        // it was found; otherwise null is passed. left_list at 7 becomes leftList, right_list at 5
        // becomes rightList and action_text at 4 becomes statusText.
        super(bindingComponent, root, 0, bindings[1] != null ? AppBarDividerBinding.bind((View)bindings[1]) : null, (LinearLayout)bindings[3], (LinearLayout)bindings[6], (RecyclerView)bindings[7], (RecyclerView)bindings[5], (SearchView)bindings[2], (TextView)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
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

        // Runs outside the lock, so the monitor is not held while the pass is scheduled.
        this.requestRebind();
    }
}
