/*
 * Holds typed, final references to the views of the activity_search_locations layout: a card, a
 * search input, a results list, two text views and an overlay view. A subclass sets them once
 * through the protected constructor, and inflate creates an instance by inflating that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsSecondary;

public abstract class SearchResultCardBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final TextView titleText;
    public final TextView emptyText;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View overlay;

    protected SearchResultCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, EditText searchInput, RecyclerView resultsList, TextView titleText,
            TextView emptyText, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.overlay = overlay;
    }

    public static SearchResultCardBaseBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflateInternal(inflater, null);
    }

    public static SearchResultCardBaseBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must place the root view.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_search_locations, null, false, bindingComponent);
    }
}
