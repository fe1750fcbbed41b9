/*
 * Concrete binding for the card list layout. The public constructor has mapBindings collect views
 * by id into a five-slot array, and the private constructor casts those slots into the base class
 * fields. It binds no variables, so its only state is a dirty flag: markDirty sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class CardListBinding extends CardListBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so numbering
     * starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.header_include, 1);
        sViewsWithIds.put(ResourceIdsPrimary.first_card, 2);
        sViewsWithIds.put(ResourceIdsPrimary.list_card, 3);
        sViewsWithIds.put(ResourceIdsPrimary.third_card, 4);
    }

    /**
     * A nonzero value means a binding pass is pending. This -1 initializer runs after the super
     * constructor returns, and the constructor's markDirty call then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public CardListBinding(DataBindingComponent bindingComponent,
            View root) {
        // 5 is the highest slot (4) plus one, which leaves room for the root at 0; slots for ids
        // that are not found stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The header is bound only if its view was found, otherwise it is passed as null. firstCard
        // reads slot 2, which the map fills from first_card, and secondCard reads slot 3, filled
        // from list_card.
        super(bindingComponent, root, 0, bindings[1] != null ? AppBarDividerBinding.bind((View)bindings[1]) : null, (MaterialCardView)bindings[2], (MaterialCardView)bindings[3], (MaterialCardView)bindings[4]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so a pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first pass runs, and again after each
        // markDirty.
        synchronized(this) {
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

        // Called outside the lock, so the monitor is not held while ViewDataBinding schedules the
        // pass.
        this.requestRebind();
    }
}
