/*
 * Concrete binding for the input form layout. The public constructor has mapBindings collect the
 * root and 13 views with ids into a 14-slot array, and the private constructor casts each slot
 * into the InputFormBaseBinding fields by position. It binds no variables, so it only keeps a
 * dirty flag: markDirty sets it, executeBindings clears it and hasPendingBindings reads it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.res.ResourceIdsPrimary;

public class InputFormBinding extends InputFormBaseBinding {
    /**
     * Maps view ids to slots 1 through 13; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.left_icon, 1);
        sViewsWithIds.put(ResourceIdsPrimary.subtitle_text, 2);
        sViewsWithIds.put(ResourceIdsPrimary.action_text, 3);
        sViewsWithIds.put(ResourceIdsPrimary.count_text, 4);
        sViewsWithIds.put(ResourceIdsPrimary.second_card, 5);
        sViewsWithIds.put(ResourceIdsPrimary.password_input, 6);
        sViewsWithIds.put(ResourceIdsPrimary.third_icon, 7);
        sViewsWithIds.put(ResourceIdsPrimary.input_card, 8);
        sViewsWithIds.put(ResourceIdsPrimary.code_input, 9);
        sViewsWithIds.put(ResourceIdsPrimary.right_icon, 10);
        sViewsWithIds.put(ResourceIdsPrimary.action_button, 11);
        sViewsWithIds.put(ResourceIdsPrimary.input_layout, 12);
        sViewsWithIds.put(ResourceIdsPrimary.input_field, 13);
    }

    /**
     * Nonzero means a pass is pending. The -1 is set after the super call returns, and markDirty
     * then makes it 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public InputFormBinding(DataBindingComponent bindingComponent,
            View root) {
        // 14 is the highest slot, 13, plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slots follow the map. input_card is 8 and becomes firstCard, second_card is 5 and
        // becomes secondCard, and password_input at 6 fills nameInput. subtitle_text (2),
        // action_text (3) and count_text (4) fill titleText, helperText and errorText.
        super(bindingComponent, root, 0, (AppCompatButton)bindings[11], (MaterialCardView)bindings[8], (MaterialCardView)bindings[5], (TextInputEditText)bindings[13], (EditText)bindings[9], (EditText)bindings[6], (ImageView)bindings[1], (ImageView)bindings[10], (ImageView)bindings[7], (TextInputLayout)bindings[12], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4]);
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
