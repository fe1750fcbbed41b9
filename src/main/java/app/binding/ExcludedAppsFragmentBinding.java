/*
 * Declares the holder for a list screen with an AppCompat SearchView, a RecyclerView, a card, a
 * container and four text views. The static inflate methods build the layout
 * ResourceIdsSecondary.fragment_excluded_apps through ViewDataBinding.inflateInternal. The
 * constructor stores the views that the concrete binding resolves, as public final fields for
 * screen code to read after inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsSecondary;

public abstract class ExcludedAppsFragmentBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final TextView emptyText;
    public final TextView headerText;
    public final TextView footerText;
    public final TextView noticeText;

    protected ExcludedAppsFragmentBinding(Object bindingComponent, View rootView, int localFieldCount
        , MaterialCardView cardView, LinearLayout listContainer, RecyclerView recyclerView
        , SearchView searchView, TextView emptyText, TextView headerText, TextView footerText
        , TextView noticeText) {
        super(bindingComponent, rootView, localFieldCount);
        this.cardView = cardView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.footerText = footerText;
        this.noticeText = noticeText;
    }

    /**
     * Fetches the default component, then delegates with a null component.
     */
    public static ExcludedAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean groupRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, groupRoot, null);
    }

    /**
     * groupRoot is the attach-to-parent flag. When true, the inflated root is added to viewGroup.
     * When false, viewGroup only supplies layout parameters and the caller attaches the root
     * itself, which is what a fragment's onCreateView normally needs.
     */
    public static ExcludedAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean groupRoot, Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.fragment_excluded_apps, viewGroup, groupRoot, dataBindingComponent);
    }

}
