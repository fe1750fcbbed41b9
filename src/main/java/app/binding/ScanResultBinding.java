/*
 * Holds typed references for a larger result layout: an included toolbar binding, eight image
 * views, fifteen text views and fourteen divider views. All of them are public final and set only
 * by the protected constructor, after ViewDataBinding receives the component, root view and local
 * field count. The static inflate methods build the binding directly from a LayoutInflater by
 * inflating ResourceIdsSecondary.fragment_vpn_settings through inflateInternal. The one-argument
 * overload forwards a null component to the two-argument overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsSecondary;

public abstract class ScanResultBinding extends ViewDataBinding
{
    /**
     * Declaration order matches the constructor parameter order, which interleaves images and
     * labels (imageF to imageH come after labelM). The implementation's argument list must follow
     * this order rather than grouping by type.
     */
    public final AppBarDividerBinding includedToolbar;    public final ImageView imageA;    public final ImageView imageB;    public final ImageView imageC;    public final ImageView imageD;    public final ImageView imageE;    public final TextView labelA;    public final TextView labelB;    public final TextView labelC;    public final TextView labelD;    public final TextView labelE;    public final TextView labelF;    public final TextView labelG;    public final TextView labelH;    public final TextView labelI;    public final TextView labelJ;    public final TextView labelK;    public final TextView labelL;    public final TextView labelM;    public final ImageView imageF;    public final ImageView imageG;    public final ImageView imageH;    public final TextView labelN;    public final TextView labelO;    public final View divider1;    public final View divider2;    public final View divider3;    public final View divider4;    public final View divider5;    public final View divider6;    public final View divider7;    public final View divider8;    public final View divider9;    public final View divider10;    public final View divider11;    public final View divider12;    public final View divider13;    public final View divider14;


    /**
     * The 38 parameters after localFieldCount map one-to-one onto the fields and are stored
     * without checks, so a null argument becomes a null field.
     */
    protected ScanResultBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarDividerBinding includedToolbar, final ImageView imageA, final ImageView imageB, final ImageView imageC, final ImageView imageD, final ImageView imageE, final TextView labelA, final TextView labelB, final TextView labelC, final TextView labelD, final TextView labelE, final TextView labelF, final TextView labelG, final TextView labelH, final TextView labelI, final TextView labelJ, final TextView labelK, final TextView labelL, final TextView labelM, final ImageView imageF, final ImageView imageG, final ImageView imageH, final TextView labelN, final TextView labelO, final View divider1, final View divider2, final View divider3, final View divider4, final View divider5, final View divider6, final View divider7, final View divider8, final View divider9, final View divider10, final View divider11, final View divider12, final View divider13, final View divider14) {
        super(bindingComponent, view, localFieldCount);
        this.includedToolbar = includedToolbar;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.imageF = imageF;
        this.imageG = imageG;
        this.imageH = imageH;
        this.labelN = labelN;
        this.labelO = labelO;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.divider10 = divider10;
        this.divider11 = divider11;
        this.divider12 = divider12;
        this.divider13 = divider13;
        this.divider14 = divider14;
    }

    /**
     * Convenience overload for callers without a binding component; it forwards null as the
     * component.
     */
    public static ScanResultBinding inflate(final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static ScanResultBinding inflate(final LayoutInflater layoutInflater, final Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back detached and without
        // parent layout params, so the caller adds getRoot() to its container.
        return inflateInternal(layoutInflater, ResourceIdsSecondary.fragment_vpn_settings, null, false, bindingComponent);
    }
}
