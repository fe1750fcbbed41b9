/*
 * Declares typed, final references to the views of a form layout: three buttons, two cards, two
 * text inputs, two icons, two containers, nine text views and a divider. A subclass hands in each
 * view once through the protected constructor. The order of the parameters decides which field
 * each argument lands in. There are no inflate helpers, so instances come only from a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class FormBaseBinding extends ViewDataBinding {
    
    public final Button primaryButton;

    /**
     * Typed as AppCompatButton, unlike the two plain Button fields, so a subclass must cast its
     * slot to that class or fail with a ClassCastException.
     */
    public final AppCompatButton submitButton;

    public final Button secondaryButton;

    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView hintText;

    public final TextView statusText;

    public final TextView actionText; 

    public final TextView footerText;

    public final TextView countText;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * Assigns arguments by position. If a subclass swaps two arguments of the same type, the call
     * still compiles but wires views to the wrong fields.
     */
    protected FormBaseBinding(
            Object bindingComponent, View root, int localFieldCount,
            Button primaryButton,
            AppCompatButton submitButton,
            Button secondaryButton,
            MaterialCardView firstCard,
            MaterialCardView secondCard,
            EditText emailInput,
            EditText passwordInput,
            ImageView leftIcon,
            ImageView rightIcon,
            LinearLayout leftContainer,
            LinearLayout rightContainer,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            TextView detailText,
            TextView hintText,
            TextView statusText,
            TextView actionText,
            TextView footerText,
            TextView countText,
            View divider) {

        // ViewDataBinding uses localFieldCount to size its table of observed fields;
        // FormContentBinding passes 0.
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.submitButton = submitButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.countText = countText;
        this.divider = divider;
    }
}
