/*
 * Abstract data-binding base for a country-selection layout: a root RelativeLayout, a
 * CountryCodePicker, images, a close button, a list, three text views, a card and two divider
 * views. A subclass resolves these from the inflated tree and hands them to the constructor, which
 * stores each one in a final public field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

public abstract class BaseCountryBinding extends ViewDataBinding {
    /**
     * Four views change name on the way in: searchBar is stored as titleText, cityText as
     * subtitleText, countryText as hintText, and viewTop and viewBottom become dividerTop and
     * dividerBottom. Callers must therefore pass arguments by position, not by what the parameter
     * name suggests.
     */
    protected BaseCountryBinding(Object bindingComponent, View root, int localFieldCount, 
    RelativeLayout relativeLayoutRoot, CountryCodePicker countryCodePicker, ImageView flagImage, 
    ImageButton closeButton, ImageView arrowImage, ImageView searchIcon, 
    ConstraintLayout contentLayout, RecyclerView countriesList, 
    TextView searchBar, TextView cityText, TextView countryText, 
    MaterialCardView cardView, View viewTop, View viewBottom) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayoutRoot = relativeLayoutRoot;
        this.countryCodePicker = countryCodePicker;
        this.flagImage = flagImage;
        this.closeButton = closeButton;
        this.arrowImage = arrowImage;
        this.searchIcon = searchIcon;
        this.contentLayout = contentLayout;
        this.countriesList = countriesList;
        this.titleText = searchBar;
        this.subtitleText = cityText;
        this.hintText = countryText;
        this.cardView = cardView;
        this.dividerTop = viewTop;
        this.dividerBottom = viewBottom;
    }
    
    /**
     * ParentServerLayoutBinding fills this with views[0], the root of the mapped tree, and clears
     * its tag afterwards.
     */
    public final RelativeLayout relativeLayoutRoot;
    public final CountryCodePicker countryCodePicker;
    public final ImageView flagImage;
    public final ImageButton closeButton;
    public final ImageView arrowImage;
    public final ImageView searchIcon;
    public final ConstraintLayout contentLayout;
    public final RecyclerView countriesList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final MaterialCardView cardView;
    public final View dividerTop;
    public final View dividerBottom;
}
