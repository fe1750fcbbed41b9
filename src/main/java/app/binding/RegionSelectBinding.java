/*
 * Declares the holder for a large screen layout. It combines a Lottie animation, a country code
 * picker, a region map view, three material cards, a plain CardView, a Guideline and many images,
 * containers and text views. The static inflate methods build the layout
 * ResourceIdsSecondary.fragment_connection through ViewDataBinding.inflateInternal. The
 * constructor stores thirty-six view references resolved by a subclass, exposed as public final
 * fields that screen code reads directly after inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.visvpn.digitad.utils.RegionSelectMapView;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import app.res.ResourceIdsSecondary;

public abstract class RegionSelectBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final RelativeLayout contentLayout;
    public final ImageView leftImage;
    public final ImageView closeImage;
    public final CountryCodePicker countryCodePicker;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final RegionSelectMapView regionMap;
    /**
     * A Guideline draws nothing; it is exposed so code can reposition it, for example with
     * setGuidelinePercent.
     */
    public final Guideline guideline;
    public final ImageView iconFlag;
    public final ImageView iconSearch;
    public final ImageView iconBack;
    public final ImageView iconClose;
    /**
     * Typed as AppCompatImageView unlike the other icons, so a subclass's cast for this slot must
     * match the widget in the layout.
     */
    public final AppCompatImageView iconHelp;
    public final ImageView iconLocation;
    public final ImageView iconCheck;
    public final LinearLayout listContainer;
    public final LinearLayout listHeader;
    /**
     * Two fields are ConstraintLayouts and two are RelativeLayouts. Keep these types in step with
     * the layout, because a wrong cast in a subclass fails with ClassCastException during
     * construction.
     */
    public final ConstraintLayout bottomBar;
    public final LinearLayout footerLayout;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout bodyLayout;
    public final RelativeLayout topBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView footerLinkText;
    public final TextView buttonText;
    public final TextView noticeText;
    /**
     * This is the androidx CardView, distinct from the three MaterialCardView fields.
     */
    public final CardView infoCard;

    /**
     * Takes the thirty-six views in the same order as the field declarations and stores each
     * unchanged. A null argument leaves its field null, so the first use of that field throws
     * NullPointerException.
     */
    protected RegionSelectBinding(Object bindingComponent, View rootView, int localFieldCount
        , LottieAnimationView lottieView, RelativeLayout contentLayout, ImageView leftImage, ImageView closeImage
        , CountryCodePicker countryCodePicker, MaterialCardView cardFirst, MaterialCardView cardSecond, MaterialCardView cardThird
        , RegionSelectMapView regionMap, Guideline guideline, ImageView iconFlag, ImageView iconSearch, ImageView iconBack
        , ImageView iconClose, AppCompatImageView iconHelp, ImageView iconLocation, ImageView iconCheck, LinearLayout listContainer
        , LinearLayout listHeader, ConstraintLayout bottomBar, LinearLayout footerLayout, LinearLayout actionsLayout, ConstraintLayout bodyLayout
        , RelativeLayout topBar, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText
        , TextView hintText, TextView statusText, TextView detailText, TextView footerText, TextView footerLinkText
        , TextView buttonText, TextView noticeText, CardView infoCard) {
        super(bindingComponent, rootView, localFieldCount);
        this.lottieView = lottieView;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.closeImage = closeImage;
        this.countryCodePicker = countryCodePicker;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.regionMap = regionMap;
        this.guideline = guideline;
        this.iconFlag = iconFlag;
        this.iconSearch = iconSearch;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.iconHelp = iconHelp;
        this.iconLocation = iconLocation;
        this.iconCheck = iconCheck;
        this.listContainer = listContainer;
        this.listHeader = listHeader;
        this.bottomBar = bottomBar;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.bodyLayout = bodyLayout;
        this.topBar = topBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.footerLinkText = footerLinkText;
        this.buttonText = buttonText;
        this.noticeText = noticeText;
        this.infoCard = infoCard;
    }

    /**
     * Fetches the default component, then passes null as the component to the four-argument
     * overload.
     */
    public static RegionSelectBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean groupRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, groupRoot, null);
    }

    /**
     * When groupRoot is true, the inflated root is attached to viewGroup at once. Otherwise
     * viewGroup only supplies layout parameters and the caller adds the root later.
     */
    public static RegionSelectBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean groupRoot, Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.fragment_connection, viewGroup, groupRoot, dataBindingComponent);
    }

}
