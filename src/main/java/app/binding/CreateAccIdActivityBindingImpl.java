/*
 * Concrete binding for the CreateAccIdActivityBinding fields. The public constructor asks
 * ViewDataBinding.mapBindings to collect the root and six id-tagged views into a seven-slot array,
 * with idIndexMap choosing each slot. The private constructor casts the slots into the base
 * fields, then marks the binding dirty and requests a rebind. Since executeBindings has no
 * expressions to apply, it only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsPrimary;

public class CreateAccIdActivityBindingImpl extends CreateAccIdActivityBinding {
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * first markDirtyAndRebind. It is read and written only under this object's lock.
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
        idIndexMap.put(ResourceIdsPrimary.p5, 1);
        idIndexMap.put(ResourceIdsPrimary.p, 2);
        idIndexMap.put(ResourceIdsPrimary.J1, 3);
        idIndexMap.put(ResourceIdsPrimary.d0, 4);
        idIndexMap.put(ResourceIdsPrimary.v0, 5);
        idIndexMap.put(ResourceIdsPrimary.z, 6);
    }

    public CreateAccIdActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
    }
    /**
     * Slot 0 holds the root ConstraintLayout. For example, ResourceIdsPrimary.J1 maps to 3, so
     * bindings[3] is cast to LinearLayout and becomes container.
     */
    private CreateAccIdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[2], (AppCompatButton) bindings[6], (MaterialCardView) bindings[4]
            , (EditText) bindings[5], (LinearLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.contentLayout.setTag(null);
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
