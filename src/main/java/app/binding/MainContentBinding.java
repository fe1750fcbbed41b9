/*
 * Concrete binding for the main content layout. The public constructor has mapBindings gather the
 * root and 22 views with ids into a 23-slot array. The private constructor then passes every slot,
 * root included, to the MainBindingBase constructor by position. It binds no variables, so it
 * keeps only a dirty flag: markDirty sets it, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsPrimary;

public class MainContentBinding extends MainBindingBase {

    /**
     * Maps view ids to slots; slot 0 is the root, and the ids use 1 through 22.
     */
    private static final SparseIntArray indexMap = new SparseIntArray();

    /**
     * Nonzero means a pass is pending. This -1 is set after the super call returns, and markDirty
     * then makes it 1.
     */
    private long dirtyFlags = -1L;

    static {
        indexMap.put(ResourceIdsPrimary.toolbar, 1);
        indexMap.put(ResourceIdsPrimary.content_layout,2);
        indexMap.put(ResourceIdsPrimary.first_image, 3);
        indexMap.put(ResourceIdsPrimary.row_layout, 4);
        indexMap.put(ResourceIdsPrimary.second_image, 5);
        indexMap.put(ResourceIdsPrimary.first_label, 6);
        indexMap.put(ResourceIdsPrimary.second_label, 7);
        indexMap.put(ResourceIdsPrimary.third_label, 8);
        indexMap.put(ResourceIdsPrimary.fourth_label, 9);
        indexMap.put(ResourceIdsPrimary.fifth_label, 10);
        indexMap.put(ResourceIdsPrimary.sixth_label, 11);
        indexMap.put(ResourceIdsPrimary.guideline, 12);
        indexMap.put(ResourceIdsPrimary.separator, 13);
        indexMap.put(ResourceIdsPrimary.item_list, 14);
        indexMap.put(ResourceIdsPrimary.seventh_label, 15);
        indexMap.put(ResourceIdsPrimary.eighth_label, 16);
        indexMap.put(ResourceIdsPrimary.main_button, 17);
        indexMap.put(ResourceIdsPrimary.ninth_label, 18);
        indexMap.put(ResourceIdsPrimary.tenth_label, 19);
        indexMap.put(ResourceIdsPrimary.eleventh_label, 20);
        indexMap.put(ResourceIdsPrimary.twelfth_label, 21);
        indexMap.put(ResourceIdsPrimary.thirteenth_label, 22);
    }

    public MainContentBinding(DataBindingComponent component, View root) {
        // 23 slots: the root plus the highest index, 22. Ids missing from the layout leave null
        // slots.
        this(component, root, ViewDataBinding.mapBindings(component, root, /* numBindings */ 23, /* includes */ null, indexMap));
    }

    private MainContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The root in slot 0 also goes to the base constructor, as its ConstraintLayout argument,
        // so this class declares no root field. For example, toolbar at index 1 reaches the
        // Toolbar parameter, and item_list at 14 reaches the RecyclerView one.
        super(
                // Binding component and root view
                component,
                root,
                0,

                // Views directly included in the layout with an ID
                (AppCompatButton) bindings[17],
                (Guideline) bindings[12],
                (View) bindings[13],
                (TextView) bindings[19],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[14],
                (TextView) bindings[9],
                (TextView) bindings[21],
                (Toolbar) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[22],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (TextView) bindings[18],
                (TextView) bindings[11],
                (TextView) bindings[20],
                (TextView) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[7]
        );
        // rootLayout is inherited, since this class declares none. Clearing its tag removes the
        // one that mapBindings read.
        rootLayout.setTag(null);

        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);

        // Marks a first pass as pending and requests it.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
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
