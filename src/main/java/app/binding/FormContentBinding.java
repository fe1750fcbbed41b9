/*
 * Concrete binding for the form layout. The public constructor has mapBindings gather the root and
 * 21 views with ids into a 22-slot array, and the private constructor casts each slot, by
 * position, into the FormBaseBinding fields. It binds no variables, so its only state is a dirty
 * flag: markDirty sets it to 1, executeBindings resets it to 0 and hasPendingBindings tests it.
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

public class FormContentBinding extends FormBaseBinding {

    /**
     * Maps view ids to slot indices. Slot 0 is the root, so the ids use 1 through 21, and each
     * index must stay unique.
     */
    private static final SparseIntArray indexMap = new SparseIntArray();

    /**
     * Starts nonzero, and the constructor's markDirty sets it to 1, so a pass is pending right
     * after construction.
     */
    private long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    private final ConstraintLayout rootLayout;

    static {
        indexMap.put(ResourceIdsPrimary.divider, 1);
        indexMap.put(ResourceIdsPrimary.left_icon, 2);
        indexMap.put(ResourceIdsPrimary.subtitle_text, 3);
        indexMap.put(ResourceIdsPrimary.action_text, 4);
        indexMap.put(ResourceIdsPrimary.detail_text, 5);
        indexMap.put(ResourceIdsPrimary.count_text, 6);
        indexMap.put(ResourceIdsPrimary.first_card, 7);
        indexMap.put(ResourceIdsPrimary.email_input, 8);
        indexMap.put(ResourceIdsPrimary.second_card, 9);
        indexMap.put(ResourceIdsPrimary.password_input, 10);
        indexMap.put(ResourceIdsPrimary.right_icon, 11);
        indexMap.put(ResourceIdsPrimary.submit_button, 12);
        indexMap.put(ResourceIdsPrimary.secondary_button, 13);
        indexMap.put(ResourceIdsPrimary.value_text, 14);
        indexMap.put(ResourceIdsPrimary.primary_button, 15);
        indexMap.put(ResourceIdsPrimary.left_container, 16);
        indexMap.put(ResourceIdsPrimary.title_text, 17);
        indexMap.put(ResourceIdsPrimary.footer_text, 18);
        indexMap.put(ResourceIdsPrimary.status_text, 19);
        indexMap.put(ResourceIdsPrimary.right_container, 20);
        indexMap.put(ResourceIdsPrimary.hint_text, 21);
    }

    public FormContentBinding(DataBindingComponent component, View root) {
        // 22 slots: the root plus the highest index, 21.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, indexMap));
    }

    private FormContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each index comes from indexMap. For example, primary_button is put at 15, so
        // bindings[15] becomes primaryButton. A view that is missing from the layout leaves its
        // slot null, and so its field is null.
        super(
                // Binding component and root view
                component,
                root,
                0,

                // Views directly included in the layout with an ID
                (Button) bindings[15],
                (AppCompatButton) bindings[12],
                (Button) bindings[13],
                (MaterialCardView) bindings[7],
                (MaterialCardView) bindings[9],
                (EditText) bindings[8],
                (EditText) bindings[10],
                (ImageView) bindings[2],
                (ImageView) bindings[11],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[20],
                (TextView) bindings[17],
                (TextView) bindings[3],
                (TextView) bindings[14],
                (TextView) bindings[5],
                (TextView) bindings[21],
                (TextView) bindings[19],
                (TextView) bindings[4],
                (TextView) bindings[18],
                (TextView) bindings[6],
                (View) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        rootLayout.setTag(null);

        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);

        // Marks a first binding pass as pending and requests it.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass, and again after each markDirty.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called after leaving the lock, so the monitor is not held while the rebind is scheduled.
        requestRebind();
    }
}
