/*
 * Builds an ImageGridBinding from an inflated grid view. The static map assigns nine slots with
 * the root at 0, mapBindings fills them, and the private constructor casts each slot to its field.
 * The root is then tagged and a binding pass is requested. executeBindings only clears the dirty
 * flag because the layout has nothing to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class ImageGridBindingImpl extends ImageGridBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    
    static {
        // Slot numbers do not follow field order, and the constructor relies on these exact pairs.
        // Changing one slot here means changing the matching bindings index below.
        viewIdMap.put(ResourceIdsPrimary.gridImageSecond, 1);
        viewIdMap.put(ResourceIdsPrimary.gridLabelSecond, 2);
        viewIdMap.put(ResourceIdsPrimary.gridImageFourth, 3);
        viewIdMap.put(ResourceIdsPrimary.gridLabelThird, 4);
        viewIdMap.put(ResourceIdsPrimary.gridLabelFirst, 5);
        viewIdMap.put(ResourceIdsPrimary.gridImageThird, 6);
        viewIdMap.put(ResourceIdsPrimary.gridSeparator, 7);
        viewIdMap.put(ResourceIdsPrimary.gridImageFirst, 8);
    }
    
    public ImageGridBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }
    
    private ImageGridBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, gridImageFirst sits in slot 8, so bindings[8] becomes imageFirst, while
        // imageSecond comes from slot 1 and labelFirst from slot 5.
        super(bindingComponent, view, 0,
                (android.view.View) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4]);
        // Slot 0 is the root; clearing its tag and calling setRootTag leaves this binding stored
        // on the root view.
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero flag means a pass is pending; it is still -1L until the constructor's
            // markAllDirty sets 1.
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
        requestRebind();
    }
}
