/*
 * Constructs a ScanResultBinding from an inflated view tree. mapBindings puts the root into slot 0
 * and each view whose id appears in VIEW_IDS into slots 1 to 38 of a 39-slot array. The private
 * constructor then casts those slots into the superclass's 38 parameters, using each slot exactly
 * once. dirtyFlags, read and written under the instance lock, is the only mutable state: markDirty
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.ResourceIdsPrimary;

public class ScanResultBindingImpl extends ScanResultBinding
{
    /**
     * Thirty-eight ids take one slot each from 1 to 38, and slot 0 is kept for the root, which
     * gives the array size of 39 below.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // Maps each view id to its slot in the bound views array
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdsPrimary.included_toolbar, 1);
        VIEW_IDS.put(ResourceIdsPrimary.fee_view, 2);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_d, 3);
        VIEW_IDS.put(ResourceIdsPrimary.detail_text, 4);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_b, 5);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_f, 6);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_3, 7);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_6, 8);
        VIEW_IDS.put(ResourceIdsPrimary.title_view, 9);
        VIEW_IDS.put(ResourceIdsPrimary.note_view, 10);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_h, 11);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_d, 12);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_6, 13);
        VIEW_IDS.put(ResourceIdsPrimary.picker_card, 14);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_5, 15);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_b, 16);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_n, 17);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_g, 18);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_e, 19);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_10, 20);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_h, 21);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_11, 22);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_j, 23);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_c, 24);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_4, 25);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_12, 26);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_k, 27);
        VIEW_IDS.put(ResourceIdsPrimary.scan_image_a, 28);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_2, 29);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_f, 30);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_c, 31);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_l, 32);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_1, 33);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_13, 34);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_g, 35);
        VIEW_IDS.put(ResourceIdsPrimary.scan_label_o, 36);
        VIEW_IDS.put(ResourceIdsPrimary.scan_divider_7, 37);
        VIEW_IDS.put(ResourceIdsPrimary.result_divider_7, 38);
    }

    public ScanResultBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 39, null, ScanResultBindingImpl.VIEW_IDS));
    }

    private ScanResultBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // Arguments are ordered by the superclass parameters, not by slot. For example, imageA is
        // the first view and comes from slot 28 (scan_image_a), labelA comes from slot 9, and
        // divider14 from slot 38. Each index must hold a view of its cast type, or construction
        // fails with ClassCastException. Slot 1, if found, is wrapped by
        // AppBarDividerBinding.bind; otherwise includedToolbar is null.
        super(bindingComponent, view, 0, (boundViews[1] != null) ? AppBarDividerBinding.bind((View)boundViews[1]) : null, (ImageView) boundViews[28], (ImageView) boundViews[5], (ImageView) boundViews[24], (ImageView) boundViews[12], (ImageView) boundViews[19], (TextView) boundViews[9], (TextView) boundViews[16], (TextView) boundViews[31], (TextView) boundViews[3], (TextView) boundViews[2], (TextView) boundViews[30], (TextView) boundViews[35], (TextView) boundViews[21], (TextView) boundViews[10], (TextView) boundViews[23], (TextView) boundViews[27], (TextView) boundViews[32], (TextView) boundViews[4], (ImageView) boundViews[6], (ImageView) boundViews[18], (ImageView) boundViews[11], (TextView) boundViews[17], (TextView) boundViews[36], (View) boundViews[33], (View) boundViews[29], (View) boundViews[7], (View) boundViews[25], (View) boundViews[15], (View) boundViews[13], (View) boundViews[37], (View) boundViews[8], (View) boundViews[14], (View) boundViews[20], (View) boundViews[22], (View) boundViews[26], (View) boundViews[34], (View) boundViews[38]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // The root's plain tag is cleared and setRootTag then attaches this binding to the root
        // view, before markDirty schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.markDirty();
    }

    /**
     * With no binding expressions, a binding pass only clears dirtyFlags, which makes
     * hasPendingBindings return false afterward.
     */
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
        // requestRebind is called after the synchronized block ends, so the lock is not held while
        // the rebind is requested.
        this.requestRebind();
    }
}
