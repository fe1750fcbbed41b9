/*
 * Builds a CardFormBinding from an already inflated card form view. A static table maps each view
 * ID to a slot, and ViewDataBinding.mapBindings fills an 18-slot array from the hierarchy. The
 * private constructor then casts each slot into the matching superclass argument, tags the root
 * and marks everything dirty so a binding pass is scheduled. That pass, executeBindings, only
 * clears the dirty state because the layout has no variables or expressions to apply. dirtyFlags
 * is shared by these methods under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class CardFormBindingImpl extends CardFormBinding {

    /**
     * Slot numbers start at 1 because slot 0 is taken by the root ConstraintLayout; the 17 entries
     * plus the root make up the 18 slots requested from mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1L so the binding reports pending work from creation; markAllDirty sets 1 and
     * executeBindings sets 0, and any non-zero value means a pass is due.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(ResourceIdsPrimary.formSeparator, 1);
        viewIdMap.put(ResourceIdsPrimary.leftImage, 2);
        viewIdMap.put(ResourceIdsPrimary.formSubtitle, 3);
        viewIdMap.put(ResourceIdsPrimary.noteText, 4);
        viewIdMap.put(ResourceIdsPrimary.footerText, 5);
        viewIdMap.put(ResourceIdsPrimary.cardTwo, 6);
        viewIdMap.put(ResourceIdsPrimary.inputField, 7);
        viewIdMap.put(ResourceIdsPrimary.submitButton, 8);
        viewIdMap.put(ResourceIdsPrimary.detailText, 9);
        viewIdMap.put(ResourceIdsPrimary.closeIcon, 10);
        viewIdMap.put(ResourceIdsPrimary.formTitle, 11);
        viewIdMap.put(ResourceIdsPrimary.dateText, 12);
        viewIdMap.put(ResourceIdsPrimary.statusText, 13);
        viewIdMap.put(ResourceIdsPrimary.cardOne, 14);
        viewIdMap.put(ResourceIdsPrimary.cardThree, 15);
        viewIdMap.put(ResourceIdsPrimary.formContainer, 16);
        viewIdMap.put(ResourceIdsPrimary.priceText, 17);
    }

    public CardFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array returned here goes straight to the private constructor; a slot whose ID does
        // not occur in the inflated view stays null and yields a null field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIdMap));
    }

    private CardFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the view
        // with ID submitButton lands in slot 8, and bindings[8] is cast to AppCompatButton as the
        // first argument.
        super(bindingComponent, view, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[8],
                (android.widget.ImageView) bindings[10],
                (com.google.android.material.card.MaterialCardView) bindings[14],
                (com.google.android.material.card.MaterialCardView) bindings[6],
                (com.google.android.material.card.MaterialCardView) bindings[15],
                (android.widget.EditText) bindings[7],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[1]);

        // Slot 0 holds the root. Its tag is cleared, and setRootTag then stores this binding on
        // the root view so the binding can be found from the view later.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets dirtyFlags, after which hasPendingBindings
        // returns false until markAllDirty runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that markAllDirty and executeBindings use when
        // writing it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set before requestRebind, so the scheduled pass and any hasPendingBindings
        // call in between both see pending work.
        requestRebind();
    }
}
