/*
 * Concrete binding for the tabbed layout. The public constructor has mapBindings collect the root
 * and ten views with ids into an 11-slot array. The private constructor casts those slots into the
 * TabsBaseBinding fields and wraps the header slot as an included binding. It binds no variables,
 * so it only keeps a dirty flag: markDirty sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import app.res.ResourceIdsPrimary;

public class TabsBinding extends TabsBaseBinding {
    /**
     * Maps view ids to slots 1 through 10; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsPrimary.header_include, 1);
        sViewsWithIds.put(ResourceIdsPrimary.container, 2);
        sViewsWithIds.put(ResourceIdsPrimary.action_text, 3);
        sViewsWithIds.put(ResourceIdsPrimary.enable_switch, 4);
        sViewsWithIds.put(ResourceIdsPrimary.tab_divider, 5);
        sViewsWithIds.put(ResourceIdsPrimary.app_bar, 6);
        sViewsWithIds.put(ResourceIdsPrimary.tabs, 7);
        sViewsWithIds.put(ResourceIdsPrimary.pager, 8);
        sViewsWithIds.put(ResourceIdsPrimary.content_group, 9);
        sViewsWithIds.put(ResourceIdsPrimary.value_text, 10);
    }

    /**
     * Nonzero means a pass is pending; the constructor's markDirty replaces this -1 with 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public TabsBinding(DataBindingComponent bindingComponent,
            View root) {
        // 11 is the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // app_bar at slot 6 is the first view argument. The header_include view at 1 is bound as
        // an include only if found, else null is passed. value_text at 10 becomes titleText,
        // action_text at 3 becomes subtitleText and tab_divider at 5 becomes divider.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[6], bindings[1] != null ? AppBarDividerBinding.bind((View)bindings[1]) : null, (Group)bindings[9], (RelativeLayout)bindings[2], (SwitchMaterial)bindings[4], (TabLayout)bindings[7], (TextView)bindings[10], (TextView)bindings[3], (View)bindings[5], (ViewPager)bindings[8]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        this.setRootTag(root);
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables, so a pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each markDirty.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Runs outside the lock, so the monitor is not held while the pass is scheduled.
        this.requestRebind();
    }
}
