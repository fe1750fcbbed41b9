/*
 * Holds typed, final references to the views of the activity_report_issue layout: an included app
 * bar divider binding and three cards. A subclass sets them once through the protected
 * constructor, and inflate creates an instance by inflating that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsSecondary;

public abstract class CardListBaseBinding extends ViewDataBinding {
    /**
     * Holds a binding of an included layout, not a view; the subclass passes null here when the
     * include's view is not found.
     */
    public final AppBarDividerBinding headerInclude;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialCardView thirdCard;

    protected CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarDividerBinding headerInclude, MaterialCardView firstCard, MaterialCardView secondCard,
            MaterialCardView thirdCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    public static CardListBaseBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static CardListBaseBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_report_issue, null, false, bindingComponent);
    }
}
