/*
 * Declares the twenty-three view fields of a data-bound layout and two static inflate entry
 * points. The constructor passes the binding component, the root and the local field count to
 * ViewDataBinding, then stores each view argument in its field; a concrete subclass decides which
 * views it passes. Both inflate methods end in ViewDataBinding.inflateInternal with the layout
 * activity_premium_new, no parent and no attachment. The caller therefore receives a detached tree
 * that it must add to a parent or set as content itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ResourceIdsSecondary;

/**
 * Abstract binding for the trial paywall: close image, trial button, feature list and the price
 * and terms texts. The root is kept as rootLayout.
 */
public abstract class MainBindingBase extends ViewDataBinding {
    public final AppCompatButton btnStartTrial;
    public final Guideline guideline;
    public final View separator;
    public final TextView tvTenthLabel;
    public final ImageView btnClose;
    public final ImageView ivLogo;
    public final LinearLayout rowLayout;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView rvFeatures;
    public final TextView tvTrialTitle;
    public final TextView tvTwelfthLabel;
    public final Toolbar toolbar;
    public final TextView tvFirstLine;
    public final TextView tvThirteenthLabel;
    public final TextView tvWeeklyPrice;
    public final TextView tvEighthLabel;
    public final TextView tvNinthLabel;
    public final TextView tvTerms;
    public final TextView tvEleventhLabel;
    public final TextView tvSecondLine;
    public final TextView tvSeventhLabel;
    public final TextView tvGradientLine;

    /**
     * Views are assigned purely by position. Most arguments are TextViews, so a swap among them in
     * a subclass call still compiles and silently binds the wrong text.
     */
    protected MainBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnStartTrial,
            Guideline guideline, View separator, TextView tvTenthLabel, ImageView btnClose, ImageView ivLogo,
            LinearLayout rowLayout, ConstraintLayout rootLayout, RelativeLayout contentLayout, RecyclerView rvFeatures,
            TextView tvTrialTitle, TextView tvTwelfthLabel, Toolbar toolbar, TextView tvFirstLine,
            TextView tvThirteenthLabel, TextView tvWeeklyPrice, TextView tvEighthLabel, TextView tvNinthLabel,
            TextView tvTerms, TextView tvEleventhLabel, TextView tvSecondLine, TextView tvSeventhLabel,
            TextView tvGradientLine) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartTrial = btnStartTrial;
        this.guideline = guideline;
        this.separator = separator;
        this.tvTenthLabel = tvTenthLabel;
        this.btnClose = btnClose;
        this.ivLogo = ivLogo;
        this.rowLayout = rowLayout;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.rvFeatures = rvFeatures;
        this.tvTrialTitle = tvTrialTitle;
        this.tvTwelfthLabel = tvTwelfthLabel;
        this.toolbar = toolbar;
        this.tvFirstLine = tvFirstLine;
        this.tvThirteenthLabel = tvThirteenthLabel;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvEighthLabel = tvEighthLabel;
        this.tvNinthLabel = tvNinthLabel;
        this.tvTerms = tvTerms;
        this.tvEleventhLabel = tvEleventhLabel;
        this.tvSecondLine = tvSecondLine;
        this.tvSeventhLabel = tvSeventhLabel;
        this.tvGradientLine = tvGradientLine;
    }

    /**
     * Goes through the two-argument overload with null as the binding component.
     */
    public static MainBindingBase inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static MainBindingBase inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // No parent and attachToParent false, so the tree comes back detached. inflateInternal
        // returns whatever binding type the data binding mapper registers for this layout, cast to
        // MainBindingBase; a mapper entry of another type would fail with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_premium_new, null, false, dataBindingComponent);
    }
}
