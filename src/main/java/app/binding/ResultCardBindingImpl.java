/*
 * Fills a ResultCardBinding from an inflated hierarchy. mapBindings walks the views under the root
 * into a 21-slot array keyed by VIEW_IDS, and the private constructor casts each slot into the
 * superclass parameters, wrapping slot 1 in a nested AppBarDividerBinding. With no binding
 * expressions, the only state is dirtyFlags, kept under the instance lock: markDirty sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIdsPrimary;

public class ResultCardBindingImpl extends ResultCardBinding
{
    /**
     * Slots are not in field order (fee_view is 2 while title_view is 3), so the constructor picks
     * indices by id rather than by position.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // Maps each view id to its slot in the bound views array
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdsPrimary.included_toolbar, 1);
        VIEW_IDS.put(ResourceIdsPrimary.fee_view, 2);
        VIEW_IDS.put(ResourceIdsPrimary.title_view, 3);
        VIEW_IDS.put(ResourceIdsPrimary.note_view, 4);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_4, 5);
        VIEW_IDS.put(ResourceIdsPrimary.logo_view, 6);
        VIEW_IDS.put(ResourceIdsPrimary.subtitle_view, 7);
        VIEW_IDS.put(ResourceIdsPrimary.date_view, 8);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_3, 9);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_6, 10);
        VIEW_IDS.put(ResourceIdsPrimary.price_view, 11);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_5, 12);
        VIEW_IDS.put(ResourceIdsPrimary.total_view, 13);
        VIEW_IDS.put(ResourceIdsPrimary.status_view, 14);
        VIEW_IDS.put(ResourceIdsPrimary.amount_view, 15);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_2, 16);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_8, 17);
        VIEW_IDS.put(ResourceIdsPrimary.time_view, 18);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_1, 19);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_7, 20);
    }

    public ResultCardBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, ResultCardBindingImpl.VIEW_IDS));
    }

    private ResultCardBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // Slot 1 holds the view found for the included toolbar. When it is present it goes through
        // AppBarDividerBinding.bind and becomes includedToolbar; otherwise null is passed and bind
        // is never called with null. The eight dividers come from slots 19, 16, 9, 5, 12, 10, 20
        // and 17, which are result_divider_1 through result_divider_8 in VIEW_IDS.
        super(bindingComponent, view, 0, (boundViews[1] != null) ? AppBarDividerBinding.bind((View)boundViews[1]) : null, (ImageView) boundViews[6], (TextView) boundViews[3], (TextView) boundViews[7], (TextView) boundViews[11], (TextView) boundViews[8], (TextView) boundViews[18], (TextView) boundViews[14], (TextView) boundViews[15], (TextView) boundViews[2], (TextView) boundViews[13], (TextView) boundViews[4], (View) boundViews[19], (View) boundViews[16], (View) boundViews[9], (View) boundViews[5], (View) boundViews[12], (View) boundViews[10], (View) boundViews[20], (View) boundViews[17]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // markDirty comes after setRootTag, so the binding is attached to its root before the
        // first rebind is scheduled.
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // Flags everything dirty and schedules a rebind
    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
