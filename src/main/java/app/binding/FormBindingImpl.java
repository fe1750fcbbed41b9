/*
 * Turns an inflated form layout into a FormBinding. mapBindings fills a twelve-slot array, with
 * slot 0 holding the root ConstraintLayout and slots 1 to 11 holding the views whose ids VIEW_IDS
 * lists. The private constructor casts each slot into the superclass constructor's typed
 * parameters. With no binding expressions, executeBindings does nothing beyond clearing
 * dirtyFlags; markDirty sets that flag and hasPendingBindings reads it, all under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class FormBindingImpl extends FormBinding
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
        VIEW_IDS.put(ResourceIdsPrimary.trailing_view, 4);
        VIEW_IDS.put(ResourceIdsPrimary.detail_text, 5);
        VIEW_IDS.put(ResourceIdsPrimary.label_text, 6);
        VIEW_IDS.put(ResourceIdsPrimary.input_card, 7);
        VIEW_IDS.put(ResourceIdsPrimary.input_field, 8);
        VIEW_IDS.put(ResourceIdsPrimary.input_icon, 9);
        VIEW_IDS.put(ResourceIdsPrimary.submit_button, 10);
        VIEW_IDS.put(ResourceIdsPrimary.message_text, 11);
    }

    public FormBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // The count of 12 is the root slot plus the eleven ids in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, FormBindingImpl.VIEW_IDS));
    }

    private FormBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] boundViews) {
        // Arguments follow the superclass parameter order, not slot order: slot 10 (submit_button)
        // comes first as an AppCompatButton, then slot 7 (input_card) as a MaterialCardView.
        // Changing a slot in VIEW_IDS without updating these indices binds the wrong view or
        // throws ClassCastException.
        super(bindingComponent, view, 0, (AppCompatButton) boundViews[10], (MaterialCardView) boundViews[7], (EditText) boundViews[8], (ImageView) boundViews[1], (ImageView) boundViews[9], (TextView) boundViews[2], (TextView) boundViews[6], (TextView) boundViews[5], (TextView) boundViews[11], (TextView) boundViews[3], (ImageView) boundViews[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // Clearing the root's plain tag and then calling setRootTag attaches this binding to the
        // root view before markDirty requests the first rebind.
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
