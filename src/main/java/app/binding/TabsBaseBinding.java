/*
 * Holds typed, final references to the views of the activity_splittunneling_new layout. These are
 * an app bar, an included app bar divider binding, a constraint Group, a container, a switch,
 * tabs, two text views, a divider and a ViewPager. A subclass sets them once through the protected
 * constructor, and inflate creates an instance by inflating that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import app.res.ResourceIdsSecondary;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * A binding of an included layout, not a view; the subclass passes null when the include's
     * view is not found.
     */
    public final AppBarDividerBinding toolbarInclude;
    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than drawing anything itself.
     */
    public final Group contentGroup;
    public final RelativeLayout container;
    public final SwitchMaterial enableSwitch;
    public final TabLayout tabs;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final ViewPager pager;

    /**
     * Arguments are assigned by position, so swapping two of the same type in a subclass call
     * compiles but wires views to the wrong fields.
     */
    protected TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
            AppBarDividerBinding toolbarInclude, Group contentGroup, RelativeLayout container,
            SwitchMaterial enableSwitch, TabLayout tabs, TextView titleText, TextView subtitleText, View divider,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.contentGroup = contentGroup;
        this.container = container;
        this.enableSwitch = enableSwitch;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.pager = pager;
    }

    public static TabsBaseBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflateInternal(inflater, null);
    }

    public static TabsBaseBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_splittunneling_new, null, false, bindingComponent);
    }
}
