/*
 * Holds typed references to the seventeen views of a card form layout, so callers reach them
 * without looking views up by ID. A concrete subclass such as CardFormBindingImpl finds the views
 * in the inflated hierarchy and hands them to the protected constructor, which stores each one
 * once in a public final field. No binding variables or observable values live here. The
 * ViewDataBinding base keeps the root view and schedules rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardFormBinding extends ViewDataBinding {
    
    /**
     * Every field is final and assigned only in the constructor, so it keeps the view it was given
     * for the life of the binding; a null argument stays null.
     */
    public final AppCompatButton submitButton;
    public final ImageView closeIcon;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardThree;
    public final EditText inputField;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView footerText;
    public final View divider;
    
    /**
     * Arguments are positional and many share a type: eight TextViews, three MaterialCardViews and
     * two ImageViews. A subclass that swaps two of the same type still compiles but binds the
     * wrong view to each of those fields.
     */
    protected CardFormBinding(Object bindingComponent, View view, int localFieldCount,
                              AppCompatButton submitButton,
                              ImageView closeIcon,
                              MaterialCardView cardOne,
                              MaterialCardView cardTwo,
                              MaterialCardView cardThree,
                              EditText inputField,
                              ImageView iconView,
                              LinearLayout container,
                              TextView titleText,
                              TextView subtitleText,
                              TextView priceText,
                              TextView dateText,
                              TextView statusText,
                              TextView detailText,
                              TextView noteText,
                              TextView footerText,
                              View divider) {
        // The base receives the root view and the count of observed local fields before any view
        // field is set; CardFormBindingImpl passes 0 because it observes nothing.
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.inputField = inputField;
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
