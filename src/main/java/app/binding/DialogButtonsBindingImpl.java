/*
 * Concrete binding for the DialogButtonsBinding fields. The public constructor has mapBindings
 * fill a sixteen-slot array: slot 0 is the root ConstraintLayout, and idIndexMap places the other
 * fifteen views. The private constructor casts each slot into a base field, wraps slot 1 in its
 * own AppBarDividerBinding and keeps the root in a private field. It then marks itself dirty and
 * schedules a rebind, and executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class DialogButtonsBindingImpl extends DialogButtonsBinding {
    /**
     * All bits are set at construction, so hasPendingBindings stays true until the first
     * executeBindings. The flag is only touched under this object's lock.
     */
    private long dirtyFlags = -1L;
    private static final SparseIntArray idIndexMap;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    // view id -> position in the mapped bindings array
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIdsPrimary.s, 1);
        idIndexMap.put(ResourceIdsPrimary.p5, 2);
        idIndexMap.put(ResourceIdsPrimary.a, 3);
        idIndexMap.put(ResourceIdsPrimary.o2, 4);
        idIndexMap.put(ResourceIdsPrimary.B5, 5);
        idIndexMap.put(ResourceIdsPrimary.A1, 6);
        idIndexMap.put(ResourceIdsPrimary.p2, 7);
        idIndexMap.put(ResourceIdsPrimary.C5, 8);
        idIndexMap.put(ResourceIdsPrimary.q2, 9);
        idIndexMap.put(ResourceIdsPrimary.D5, 10);
        idIndexMap.put(ResourceIdsPrimary.r2, 11);
        idIndexMap.put(ResourceIdsPrimary.E5, 12);
        idIndexMap.put(ResourceIdsPrimary.Q, 13);
        idIndexMap.put(ResourceIdsPrimary.J, 14);
        idIndexMap.put(ResourceIdsPrimary.I, 15);
    }
    /**
     * Held here because the base class declares no field for the root view.
     */
    private final ConstraintLayout rootLayout;

    public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, idIndexMap));
    }
    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included layout, so it goes through AppBarDividerBinding.bind instead of a
        // cast, and stays null if absent. For example, ResourceIdsPrimary.I maps to 15, so
        // bindings[15] becomes buttonFirst.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3], (bindings[1] != null) ? AppBarDividerBinding.bind((View) bindings[1]) : null
            , (AppCompatButton) bindings[15], (AppCompatButton) bindings[14], (AppCompatButton) bindings[13]
            , (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[9]
            , (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8]
            , (TextView) bindings[10], (TextView) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root before setRootTag links this binding
        // to that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
