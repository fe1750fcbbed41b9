/*
 * Binds a guest list item view to GuestBinding. A static map gives thirteen view IDs slots 1 to
 * 13, and mapBindings fills a 14-slot array with the root at slot 0. The private constructor casts
 * every slot, the root included, into the superclass constructor. Unlike the other implementations
 * here, it keeps no root field of its own. Construction ends by tagging the root and scheduling a
 * binding pass, which only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class ListItemBindingImpl extends GuestBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Thirteen entries plus the root make the 14 slots requested from mapBindings; each number
        // must match the bindings index used in the constructor.
        viewIdMap.put(ResourceIdsPrimary.guestSeparator, 1);
        viewIdMap.put(ResourceIdsPrimary.guestRowFirst, 2);
        viewIdMap.put(ResourceIdsPrimary.guestImage, 3);
        viewIdMap.put(ResourceIdsPrimary.guestTextFirst, 4);
        viewIdMap.put(ResourceIdsPrimary.guestTextSecond, 5);
        viewIdMap.put(ResourceIdsPrimary.guestRowSecond, 6);
        viewIdMap.put(ResourceIdsPrimary.guestTextThird, 7);
        viewIdMap.put(ResourceIdsPrimary.guestButton, 8);
        viewIdMap.put(ResourceIdsPrimary.guestRowThird, 9);
        viewIdMap.put(ResourceIdsPrimary.guestTextFourth, 10);
        viewIdMap.put(ResourceIdsPrimary.guestTextFifth, 11);
        viewIdMap.put(ResourceIdsPrimary.guestTextSixth, 12);
        viewIdMap.put(ResourceIdsPrimary.subtitleText, 13);
    }

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root ConstraintLayout from slot 0 is the sixth argument. Slot 13, mapped from
        // subtitleText, is passed among the TextViews, and the separator from slot 1 comes last.
        super(bindingComponent, view, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[8],
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[1]);

        // The tag is cleared through mainLayout, a member inherited from GuestBinding, before
        // setRootTag stores this binding on the view.
        mainLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    /**
     * Only resets the flag; hasPendingBindings then reports false until markAllDirty runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The flag is set under the lock before the pass is scheduled.
        requestRebind();
    }
}
