/*
 * Concrete binding for the RegionSelectBinding fields on a layout whose root is a
 * NestedScrollView. The public constructor asks mapBindings to fill a thirty-seven-slot array:
 * slot 0 is the root, and idIndexMap chooses slots 1 to 36 from each view id. The private
 * constructor casts the slots into the thirty-six base fields, keeps the scroll view in its own
 * field, then sets the dirty flag and requests a rebind. executeBindings has no expressions to
 * apply and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.visvpn.digitad.utils.RegionSelectMapView;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import app.res.ResourceIdsPrimary;

public class RegionSelectScrollBindingImpl extends RegionSelectBinding {
    /**
     * Starts with all bits set, so a freshly built binding reports pending work. Every access
     * holds this object's lock, keeping hasPendingBindings consistent with markDirtyAndRebind and
     * executeBindings.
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
        // Each id gets one slot of the array. mapBindings leaves a slot null when no view carries
        // that id, and the matching field then stays null.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(ResourceIdsPrimary.I0, 1);
        idIndexMap.put(ResourceIdsPrimary.c2, 2);
        idIndexMap.put(ResourceIdsPrimary.z1, 3);
        idIndexMap.put(ResourceIdsPrimary.E3, 4);
        idIndexMap.put(ResourceIdsPrimary.a2, 5);
        idIndexMap.put(ResourceIdsPrimary.n0, 6);
        idIndexMap.put(ResourceIdsPrimary.j6, 7);
        idIndexMap.put(ResourceIdsPrimary.V, 8);
        idIndexMap.put(ResourceIdsPrimary.j1, 9);
        idIndexMap.put(ResourceIdsPrimary.K1, 10);
        idIndexMap.put(ResourceIdsPrimary.p4, 11);
        idIndexMap.put(ResourceIdsPrimary.z4, 12);
        idIndexMap.put(ResourceIdsPrimary.k4, 13);
        idIndexMap.put(ResourceIdsPrimary.r1, 14);
        idIndexMap.put(ResourceIdsPrimary.J4, 15);
        idIndexMap.put(ResourceIdsPrimary.U1, 16);
        idIndexMap.put(ResourceIdsPrimary.k3, 17);
        idIndexMap.put(ResourceIdsPrimary.o5, 18);
        idIndexMap.put(ResourceIdsPrimary.G2, 19);
        idIndexMap.put(ResourceIdsPrimary.q1, 20);
        idIndexMap.put(ResourceIdsPrimary.D0, 21);
        idIndexMap.put(ResourceIdsPrimary.t, 22);
        idIndexMap.put(ResourceIdsPrimary.E2, 23);
        idIndexMap.put(ResourceIdsPrimary.S, 24);
        idIndexMap.put(ResourceIdsPrimary.R, 25);
        idIndexMap.put(ResourceIdsPrimary.d1, 26);
        idIndexMap.put(ResourceIdsPrimary.p, 27);
        idIndexMap.put(ResourceIdsPrimary.n4, 28);
        idIndexMap.put(ResourceIdsPrimary.V1, 29);
        idIndexMap.put(ResourceIdsPrimary.M0, 30);
        idIndexMap.put(ResourceIdsPrimary.l3, 31);
        idIndexMap.put(ResourceIdsPrimary.c1, 32);
        idIndexMap.put(ResourceIdsPrimary.p0, 33);
        idIndexMap.put(ResourceIdsPrimary.k5, 34);
        idIndexMap.put(ResourceIdsPrimary.l0, 35);
        idIndexMap.put(ResourceIdsPrimary.Y4, 36);
    }
    private final NestedScrollView rootScrollView;

    public RegionSelectScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirty-seven is the array size: the root plus the thirty-six ids in idIndexMap. It must
        // grow if an id with a new slot is added to the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, idIndexMap));
    }
    private RegionSelectScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order. For example, ResourceIdsPrimary.V
        // maps to slot 8, so bindings[8] is cast to CountryCodePicker and becomes
        // countryCodePicker, while slot 1 from I0 becomes guideline.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[27], (RelativeLayout) bindings[22], (ImageView) bindings[25]
            , (ImageView) bindings[24], (CountryCodePicker) bindings[8], (MaterialCardView) bindings[35], (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[33], (RegionSelectMapView) bindings[21], (Guideline) bindings[1], (ImageView) bindings[30]
            , (ImageView) bindings[32], (ImageView) bindings[26], (ImageView) bindings[9], (AppCompatImageView) bindings[20]
            , (ImageView) bindings[14], (ImageView) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[29], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (ConstraintLayout) bindings[23]
            , (RelativeLayout) bindings[19], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[31]
            , (TextView) bindings[13], (TextView) bindings[28], (TextView) bindings[11], (TextView) bindings[12]
            , (TextView) bindings[15], (TextView) bindings[36], (TextView) bindings[34], (TextView) bindings[18]
            , (CardView) bindings[7]);
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognize the root. setRootTag then stores this
        // binding on the root view so it can be found from that view later.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    /**
     * Sets only bit 0, releases the lock, and then asks the base class to schedule
     * executeBindings.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
