/*
 * Builds a CountryPickerBinding from an already inflated view. The public constructor has
 * ViewDataBinding.mapBindings walk the hierarchy into a nine-slot array, with VIEW_IDS deciding
 * which view lands in which slot. The private constructor then casts those slots into the
 * superclass fields. The layout has no binding expressions, so dirtyFlags only records whether a
 * rebind is outstanding: markDirty sets it, executeBindings clears it, and hasPendingBindings
 * reports it, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hbb20.CountryCodePicker;

import app.res.ResourceIdsPrimary;

public class CountryPickerBindingImpl extends CountryPickerBinding
{
    /**
     * Slot 0 is the root, and the eight ids here take slots 1 to 8, which is why mapBindings is
     * asked for nine slots.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // Maps each view id to its slot in the bound views array
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdsPrimary.picker_card, 1);
        VIEW_IDS.put(ResourceIdsPrimary.country_picker, 2);
        VIEW_IDS.put(ResourceIdsPrimary.flag_view, 3);
        VIEW_IDS.put(ResourceIdsPrimary.clear_view, 4);
        VIEW_IDS.put(ResourceIdsPrimary.code_text, 5);
        VIEW_IDS.put(ResourceIdsPrimary.picker_hint_text, 6);
        VIEW_IDS.put(ResourceIdsPrimary.name_text, 7);
        VIEW_IDS.put(ResourceIdsPrimary.search_view, 8);
    }

    public CountryPickerBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, CountryPickerBindingImpl.VIEW_IDS));
    }

    private CountryPickerBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // Slot numbers come from VIEW_IDS. For example, picker_card was put at 1, so boundViews[1]
        // is cast to CardView and becomes cardView. A view of another type in that slot makes the
        // cast throw ClassCastException.
        super(bindingComponent, view, 0, (CountryCodePicker) boundViews[2], (ImageView) boundViews[3], (ImageView) boundViews[4], (ImageView) boundViews[8], (TextView) boundViews[7], (TextView) boundViews[5], (TextView) boundViews[6], (CardView) boundViews[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // Clearing the root's plain tag and then calling setRootTag attaches this binding to the
        // root view before the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(view);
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
