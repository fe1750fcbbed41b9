/*
 * Holds direct references to the views of a form layout: two buttons, two cards, a text input, an
 * icon, a linear container and five text views. A concrete subclass finds these views in an
 * inflated hierarchy and passes them to the protected constructor. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then stores each view in
 * a public final field. Callers read those fields instead of looking views up by id.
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

public abstract class ButtonFormBinding extends ViewDataBinding
{
    public final Button primaryButton;
    public final AppCompatButton secondaryButton;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final EditText inputField;
    public final ImageView iconView;
    public final LinearLayout formContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView captionText;

    /**
     * The fields are final and set only here, so each one keeps the same view for the life of the
     * binding; each argument is stored exactly as the subclass passed it.
     */
    protected ButtonFormBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button primaryButton, final AppCompatButton secondaryButton, final MaterialCardView firstCard, final MaterialCardView secondCard, final EditText inputField, final ImageView iconView, final LinearLayout formContainer, final TextView titleText, final TextView subtitleText, final TextView hintText, final TextView errorText, final TextView captionText) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.inputField = inputField;
        this.iconView = iconView;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
    }
}
