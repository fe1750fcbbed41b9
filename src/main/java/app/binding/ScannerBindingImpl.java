/*
 * Builds a ScannerBinding from an inflated view. mapBindings puts the root in slot 0 and the nine
 * views keyed in VIEW_IDS in slots 1 to 9 of a ten-slot array, and the private constructor casts
 * those slots into the superclass parameters. dirtyFlags, guarded by the instance lock, only
 * tracks whether a rebind is pending, since the layout has no binding expressions to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class ScannerBindingImpl extends ScannerBinding
{
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // Maps each view id to its slot in the bound views array
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdsPrimary.icon_view, 1);
        VIEW_IDS.put(ResourceIdsPrimary.title_text, 2);
        VIEW_IDS.put(ResourceIdsPrimary.caption_text, 3);
        VIEW_IDS.put(ResourceIdsPrimary.scanner_view, 4);
        VIEW_IDS.put(ResourceIdsPrimary.hint_text, 5);
        VIEW_IDS.put(ResourceIdsPrimary.status_text, 6);
        VIEW_IDS.put(ResourceIdsPrimary.card_view, 7);
        VIEW_IDS.put(ResourceIdsPrimary.container, 8);
        VIEW_IDS.put(ResourceIdsPrimary.subtitle_text, 9);
    }

    public ScannerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ScannerBindingImpl.VIEW_IDS));
    }

    private ScannerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // For example, scanner_view was put at slot 4, so boundViews[4] is cast to CodeScannerView
        // and becomes scannerView. card_view at slot 7 comes first because cardView is the first
        // superclass parameter.
        super(bindingComponent, view, 0, (MaterialCardView) boundViews[7], (ImageView) boundViews[1], (LinearLayout) boundViews[8], (CodeScannerView) boundViews[4], (TextView) boundViews[2], (TextView) boundViews[9], (TextView) boundViews[5], (TextView) boundViews[6], (TextView) boundViews[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        // Clearing dirtyFlags is the whole binding pass; afterward hasPendingBindings returns
        // false until markDirty runs again.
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
