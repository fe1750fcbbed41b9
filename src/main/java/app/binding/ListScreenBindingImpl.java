/*
 * Fills a DashboardBinding from an inflated dashboard view. The static map gives twenty view IDs
 * slots 1 to 20, and mapBindings fills a 21-slot array with the root ConstraintLayout at slot 0.
 * The private constructor casts each slot into the superclass arguments. The header slot is
 * wrapped in a ToolbarBinding, whose bind throws when any of its four child views is absent, so
 * construction fails in that case. Afterwards the root is tagged and a binding pass is scheduled;
 * executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsPrimary;

public class ListScreenBindingImpl extends DashboardBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Twenty entries plus the root slot make the 21 slots requested from mapBindings.
        viewIdMap.put(ResourceIdsPrimary.header, 1);
        viewIdMap.put(ResourceIdsPrimary.dashboardSeparatorFirst, 2);
        viewIdMap.put(ResourceIdsPrimary.dashboardListFirst, 3);
        viewIdMap.put(ResourceIdsPrimary.dashboardImageFirst, 4);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextFirst, 5);
        viewIdMap.put(ResourceIdsPrimary.dashboardSeparatorSecond, 6);
        viewIdMap.put(ResourceIdsPrimary.dashboardSeparatorThird, 7);
        viewIdMap.put(ResourceIdsPrimary.dashboardImageSecond, 8);
        viewIdMap.put(ResourceIdsPrimary.dashboardImageThird, 9);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextSecond, 10);
        viewIdMap.put(ResourceIdsPrimary.dashboardSeparatorFourth, 11);
        viewIdMap.put(ResourceIdsPrimary.dashboardRow, 12);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextThird, 13);
        viewIdMap.put(ResourceIdsPrimary.dashboardListSecond, 14);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextFourth, 15);
        viewIdMap.put(ResourceIdsPrimary.dashboardListThird, 16);
        viewIdMap.put(ResourceIdsPrimary.dashboardFrame, 17);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextFifth, 18);
        viewIdMap.put(ResourceIdsPrimary.dashboardTextSixth, 19);
        viewIdMap.put(ResourceIdsPrimary.dashboardListFourth, 20);
    }

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIdMap));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes a ToolbarBinding only when present; otherwise the header is null. The
        // argument order follows the superclass parameters rather than slot numbers. The four
        // RecyclerViews come from slots 20, 14, 16 and 3 in that order, and the four separator
        // Views from slots 2, 7, 6 and 11.
        super(bindingComponent, view, 0,
                bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null,
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[8],
                (android.widget.FrameLayout) bindings[17],
                (android.widget.LinearLayout) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[20],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (androidx.recyclerview.widget.RecyclerView) bindings[16],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[15],
                (android.view.View) bindings[2],
                (android.view.View) bindings[7],
                (android.view.View) bindings[6],
                (android.view.View) bindings[11]);

        // Slot 0 is the root; its tag is cleared, and setRootTag then records this binding on the
        // view.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    @Override
    protected void executeBindings() {
        // No variables exist, so a pass only sets dirtyFlags to 0.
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

    /**
     * Public, so callers can force a new pass. The flag is written under the lock before
     * requestRebind schedules that pass.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
