/*
 * Declares typed view references for a result layout: an included toolbar binding, a logo image,
 * ten text views and eight divider views. The protected constructor sets them once, after
 * ViewDataBinding receives the component, root and local field count. The two static inflate
 * methods create the binding from a LayoutInflater: the one-argument form delegates to the
 * two-argument form with a null component, which calls inflateInternal on the
 * ResourceIdsSecondary.fragment_help layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsSecondary;

public abstract class ResultCardBinding extends ViewDataBinding
{
    /**
     * includedToolbar is a nested binding rather than a view; ResultCardBindingImpl passes null
     * for it when no view was found for the include.
     */
    public final AppBarDividerBinding includedToolbar;    public final ImageView logoView;    public final TextView titleView;    public final TextView subtitleView;    public final TextView priceView;    public final TextView dateView;    public final TextView timeView;    public final TextView statusView;    public final TextView amountView;    public final TextView feeView;    public final TextView totalView;    public final TextView noteView;    public final View divider1;    public final View divider2;    public final View divider3;    public final View divider4;    public final View divider5;    public final View divider6;    public final View divider7;    public final View divider8;


    protected ResultCardBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarDividerBinding includedToolbar, final ImageView logoView, final TextView titleView, final TextView subtitleView, final TextView priceView, final TextView dateView, final TextView timeView, final TextView statusView, final TextView amountView, final TextView feeView, final TextView totalView, final TextView noteView, final View divider1, final View divider2, final View divider3, final View divider4, final View divider5, final View divider6, final View divider7, final View divider8) {
        super(bindingComponent, view, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.logoView = logoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.statusView = statusView;
        this.amountView = amountView;
        this.feeView = feeView;
        this.totalView = totalView;
        this.noteView = noteView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
    }

    /**
     * Convenience overload for callers without a binding component; it forwards null as the
     * component.
     */
    public static ResultCardBinding inflate(final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static ResultCardBinding inflate(final LayoutInflater layoutInflater, final Object bindingComponent) {
        // The parent is null and attachToParent is false, so the inflated root comes back detached
        // and the caller must add getRoot() to a container itself.
        return inflateInternal(layoutInflater, ResourceIdsSecondary.fragment_help, null, false, bindingComponent);
    }
}
