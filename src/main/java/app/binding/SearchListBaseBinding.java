/*
 * Holds typed, final references to the views of the activity_split_tunneling layout: an included
 * app bar divider binding, two panels, each with a RecyclerView, a SearchView and a status text. A
 * subclass sets them once through the protected constructor, and inflate creates an instance by
 * inflating that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    /**
     * A binding of an included layout, not a view; the subclass passes null when the include's
     * view is not found.
     */
    public final AppBarDividerBinding headerInclude;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RecyclerView leftList;
    public final RecyclerView rightList;
    /**
     * The AppCompat SearchView, not android.widget.SearchView, so the slot must be cast to this
     * class.
     */
    public final SearchView searchView;
    public final TextView statusText;

    protected SearchListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarDividerBinding headerInclude, LinearLayout leftPanel, LinearLayout rightPanel,
            RecyclerView leftList, RecyclerView rightList, SearchView searchView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftList = leftList;
        this.rightList = rightList;
        this.searchView = searchView;
        this.statusText = statusText;
    }

    public static SearchListBaseBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflateInternal(inflater, null);
    }

    public static SearchListBaseBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_split_tunneling, null, false, bindingComponent);
    }
}
