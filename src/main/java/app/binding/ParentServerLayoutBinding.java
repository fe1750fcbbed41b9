/*
 * Data binding for the country-selection layout typed by BaseCountryBinding. A static map gives
 * thirteen view ids the indices 1 to 13, and mapBindings returns a 14-entry array whose index 0 is
 * the root RelativeLayout. The constructor then casts each entry into the base class's fields. No
 * variables are bound, so the dirty flag only marks the first pending executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import app.res.ResourceIdsPrimary;

public class ParentServerLayoutBinding extends BaseCountryBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        // The countryCard id fills index 2, which becomes the base class's cardView. Each other id
        // shares its name with the field it ends up in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.contentLayout, 1);
        sViewsWithIds.put(ResourceIdsPrimary.countryCard, 2);
        sViewsWithIds.put(ResourceIdsPrimary.countryCodePicker, 3);
        sViewsWithIds.put(ResourceIdsPrimary.arrowImage, 4);
        sViewsWithIds.put(ResourceIdsPrimary.searchIcon, 5);
        sViewsWithIds.put(ResourceIdsPrimary.hintText, 6);
        sViewsWithIds.put(ResourceIdsPrimary.titleText, 7);
        sViewsWithIds.put(ResourceIdsPrimary.closeButton, 8);
        sViewsWithIds.put(ResourceIdsPrimary.subtitleText, 9);
        sViewsWithIds.put(ResourceIdsPrimary.flagImage, 10);
        sViewsWithIds.put(ResourceIdsPrimary.dividerTop, 11);
        sViewsWithIds.put(ResourceIdsPrimary.dividerBottom, 12);
        sViewsWithIds.put(ResourceIdsPrimary.countriesList, 13);
    }

    private long mDirtyFlags;

    public ParentServerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ParentServerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The base constructor's order differs from the indices. For example, titleText is
        // views[7], subtitleText views[9] and hintText views[6], so an index changed in the map
        // must be matched here.
        super(bindingComponent, root, 0, (RelativeLayout) views[0], (CountryCodePicker) views[3], (ImageView) views[10], (ImageButton) views[8], (ImageView) views[4], (ImageView) views[5], (ConstraintLayout) views[1], (RecyclerView) views[13], (TextView) views[7], (TextView) views[9], (TextView) views[6], (MaterialCardView) views[2], (View) views[11], (View) views[12]);
        this.mDirtyFlags = -1L;
        // The root is reached through the inherited relativeLayoutRoot field, since views[0] went
        // to the base class instead of a private field.
        this.relativeLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
}
