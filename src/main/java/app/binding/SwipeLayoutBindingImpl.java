/*
 * Concrete binding for a SwipeRefreshBinding layout whose root is a ConstraintLayout. The public
 * constructor has ViewDataBinding.mapBindings fill a forty-seven-slot array, with the root at slot
 * 0 and forty-six views at the slots idIndexMap assigns. The private constructor turns each slot
 * into a constructor argument of SwipeRefreshBinding, keeps the root in its own field, then marks
 * itself dirty and requests a rebind. The layout binds no expressions, so executeBindings only
 * resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ResourceIdsPrimary;

public class SwipeLayoutBindingImpl extends SwipeRefreshBinding {
    /**
     * All bits stay set until the first executeBindings, so hasPendingBindings reports true right
     * after construction. The flag is guarded by this object's lock.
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
        // Forty-six ids, one for each slot from 1 to 46. An id missing from the layout leaves its
        // slot null.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIdsPrimary.s, 1);
        idIndexMap.put(ResourceIdsPrimary.Z2, 2);
        idIndexMap.put(ResourceIdsPrimary.D3, 3);
        idIndexMap.put(ResourceIdsPrimary.q3, 4);
        idIndexMap.put(ResourceIdsPrimary.u4, 5);
        idIndexMap.put(ResourceIdsPrimary.f6, 6);
        idIndexMap.put(ResourceIdsPrimary.m3, 7);
        idIndexMap.put(ResourceIdsPrimary.Y3, 8);
        idIndexMap.put(ResourceIdsPrimary.G1, 9);
        idIndexMap.put(ResourceIdsPrimary.K5, 10);
        idIndexMap.put(ResourceIdsPrimary.j6, 11);
        idIndexMap.put(ResourceIdsPrimary.s3, 12);
        idIndexMap.put(ResourceIdsPrimary.A5, 13);
        idIndexMap.put(ResourceIdsPrimary.Q3, 14);
        idIndexMap.put(ResourceIdsPrimary.V5, 15);
        idIndexMap.put(ResourceIdsPrimary.l6, 16);
        idIndexMap.put(ResourceIdsPrimary.H3, 17);
        idIndexMap.put(ResourceIdsPrimary.U5, 18);
        idIndexMap.put(ResourceIdsPrimary.W5, 19);
        idIndexMap.put(ResourceIdsPrimary.L, 20);
        idIndexMap.put(ResourceIdsPrimary.G3, 21);
        idIndexMap.put(ResourceIdsPrimary.I4, 22);
        idIndexMap.put(ResourceIdsPrimary.u3, 23);
        idIndexMap.put(ResourceIdsPrimary.p3, 24);
        idIndexMap.put(ResourceIdsPrimary.L5, 25);
        idIndexMap.put(ResourceIdsPrimary.m6, 26);
        idIndexMap.put(ResourceIdsPrimary.w5, 27);
        idIndexMap.put(ResourceIdsPrimary.o3, 28);
        idIndexMap.put(ResourceIdsPrimary.G4, 29);
        idIndexMap.put(ResourceIdsPrimary.Z0, 30);
        idIndexMap.put(ResourceIdsPrimary.S5, 31);
        idIndexMap.put(ResourceIdsPrimary.C3, 32);
        idIndexMap.put(ResourceIdsPrimary.K3, 33);
        idIndexMap.put(ResourceIdsPrimary.e6, 34);
        idIndexMap.put(ResourceIdsPrimary.n6, 35);
        idIndexMap.put(ResourceIdsPrimary.N3, 36);
        idIndexMap.put(ResourceIdsPrimary.a6, 37);
        idIndexMap.put(ResourceIdsPrimary.o6, 38);
        idIndexMap.put(ResourceIdsPrimary.O3, 39);
        idIndexMap.put(ResourceIdsPrimary.t3, 40);
        idIndexMap.put(ResourceIdsPrimary.q6, 41);
        idIndexMap.put(ResourceIdsPrimary.p6, 42);
        idIndexMap.put(ResourceIdsPrimary.z3, 43);
        idIndexMap.put(ResourceIdsPrimary.P5, 44);
        idIndexMap.put(ResourceIdsPrimary.H0, 45);
        idIndexMap.put(ResourceIdsPrimary.G0, 46);
    }
    private final ConstraintLayout rootLayout;

    public SwipeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Forty-seven slots hold the root plus the forty-six mapped ids. The count must be at
        // least the highest index in idIndexMap plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, null, idIndexMap));
    }
    private SwipeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 46 is passed exactly once, grouped by type: one included binding,
        // one button, two Groups, two ImageViews, the SwipeRefreshLayout, twenty-two TextViews and
        // seventeen plain Views. Slot 1 goes through AppBarDividerBinding.bind, or null if absent.
        // For example, ResourceIdsPrimary.G0 maps to 46, so bindings[46] is cast to Group and
        // passed third.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? AppBarDividerBinding.bind((View) bindings[1]) : null, (AppCompatButton) bindings[20], (Group) bindings[46]
            , (Group) bindings[45], (ImageView) bindings[30], (ImageView) bindings[9], (SwipeRefreshLayout) bindings[2], (TextView) bindings[40]
            , (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[28], (TextView) bindings[24], (TextView) bindings[43]
            , (TextView) bindings[4], (TextView) bindings[32], (TextView) bindings[3], (TextView) bindings[21], (TextView) bindings[17]
            , (TextView) bindings[33], (TextView) bindings[36], (TextView) bindings[39], (TextView) bindings[14], (TextView) bindings[12]
            , (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[29], (TextView) bindings[22], (TextView) bindings[27]
            , (TextView) bindings[13], (View) bindings[10], (View) bindings[25], (View) bindings[44], (View) bindings[31]
            , (View) bindings[18], (View) bindings[15], (View) bindings[19], (View) bindings[37], (View) bindings[34]
            , (View) bindings[6], (View) bindings[11], (View) bindings[16], (View) bindings[26], (View) bindings[35]
            , (View) bindings[38], (View) bindings[42], (View) bindings[41]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Called at the end of construction. It sets bit 0 under the lock, then requests a rebind
     * outside it.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
