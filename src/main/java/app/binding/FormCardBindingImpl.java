/*
 * Wraps an inflated layout of two buttons, four cards, two text fields, two images, a LinearLayout
 * and seven text views as an EditFormBinding. The public constructor asks mapBindings for nineteen
 * slots: slot 0 holds the root ConstraintLayout and slots 1 to 18 hold the views keyed in
 * VIEW_IDS. The private constructor casts those slots into the superclass's eighteen view
 * parameters. dirtyFlags, guarded by the instance lock, is the only state: markDirty sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class FormCardBindingImpl extends EditFormBinding
{
    /**
     * Each of the 18 ids gets its own slot from 1 to 18. The private constructor indexes by these
     * slot numbers, so the two must change together.
     */
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    // Maps each view id to its slot in the bound views array
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdsPrimary.icon_view, 1);
        VIEW_IDS.put(ResourceIdsPrimary.title_text, 2);
        VIEW_IDS.put(ResourceIdsPrimary.caption_text, 3);
        VIEW_IDS.put(ResourceIdsPrimary.trailing_view, 4);
        VIEW_IDS.put(ResourceIdsPrimary.extra_input_card, 5);
        VIEW_IDS.put(ResourceIdsPrimary.extra_input_field, 6);
        VIEW_IDS.put(ResourceIdsPrimary.input_card, 7);
        VIEW_IDS.put(ResourceIdsPrimary.input_field, 8);
        VIEW_IDS.put(ResourceIdsPrimary.input_icon, 9);
        VIEW_IDS.put(ResourceIdsPrimary.secondary_button, 10);
        VIEW_IDS.put(ResourceIdsPrimary.primary_button, 11);
        VIEW_IDS.put(ResourceIdsPrimary.info_text, 12);
        VIEW_IDS.put(ResourceIdsPrimary.status_text, 13);
        VIEW_IDS.put(ResourceIdsPrimary.card_view, 14);
        VIEW_IDS.put(ResourceIdsPrimary.extra_card, 15);
        VIEW_IDS.put(ResourceIdsPrimary.container, 16);
        VIEW_IDS.put(ResourceIdsPrimary.subtitle_text, 17);
        VIEW_IDS.put(ResourceIdsPrimary.footer_text, 18);
    }

    public FormCardBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, FormCardBindingImpl.VIEW_IDS));
    }

    private FormCardBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // For example, primary_button was put at 11, so boundViews[11] becomes the first view
        // argument as a Button, and secondary_button at 10 follows as an AppCompatButton. A slot
        // whose id is not found in the hierarchy stays null and is passed through as a null field.
        super(bindingComponent, view, 0, (Button) boundViews[11], (AppCompatButton) boundViews[10], (MaterialCardView) boundViews[14], (MaterialCardView) boundViews[5], (MaterialCardView) boundViews[7], (MaterialCardView) boundViews[15], (EditText) boundViews[6], (EditText) boundViews[8], (ImageView) boundViews[1], (ImageView) boundViews[9], (LinearLayout) boundViews[16], (TextView) boundViews[2], (TextView) boundViews[17], (TextView) boundViews[12], (TextView) boundViews[13], (TextView) boundViews[18], (TextView) boundViews[3], (TextView) boundViews[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // markDirty runs last, after the root has been tagged with this binding.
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
