/*
 * Declares typed, final references to the views of an input form layout: an action button, two
 * cards, a material text field and a TextInputLayout, two plain edit texts, three icons and three
 * text views. A subclass supplies each one once, by position, through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBaseBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    /**
     * Typed as TextInputEditText, while codeInput and nameInput are plain EditText, so each slot
     * must be cast to its matching class.
     */
    public final TextInputEditText inputField;
    public final EditText codeInput;
    public final EditText nameInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final TextView helperText;
    public final TextView errorText;

    /**
     * Fields are assigned in parameter order, so a subclass that swaps two arguments of the same
     * type compiles but wires views to the wrong fields.
     */
    protected InputFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, MaterialCardView firstCard, MaterialCardView secondCard,
            TextInputEditText inputField, EditText codeInput, EditText nameInput, ImageView firstIcon,
            ImageView secondIcon, ImageView thirdIcon, TextInputLayout inputLayout, TextView titleText,
            TextView helperText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.inputField = inputField;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.helperText = helperText;
        this.errorText = errorText;
    }
}
