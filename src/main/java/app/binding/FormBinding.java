/*
 * Holds the eleven view references of a data-bound form layout as public final fields, each set
 * once from the constructor argument in the same position. ViewDataBinding receives the binding
 * component, the root and the count of observed local fields. A concrete subclass supplies the
 * views and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding for a form with one input card, a submit button and five texts.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final MaterialCardView inputCard;
    public final EditText inputField;
    public final ImageView iconView;
    public final ImageView inputIcon;
    public final TextView titleText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView messageText;
    public final TextView captionText;
    public final ImageView trailingView;

    /**
     * Arguments are matched by position. Several share a type (two ImageViews, five TextViews), so
     * a subclass passing them in swapped order would still compile but bind the wrong views.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton,
            MaterialCardView inputCard, EditText inputField, ImageView iconView, ImageView inputIcon,
            TextView titleText, TextView labelText, TextView detailText, TextView messageText, TextView captionText,
            ImageView trailingView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputCard = inputCard;
        this.inputField = inputField;
        this.iconView = iconView;
        this.inputIcon = inputIcon;
        this.titleText = titleText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.trailingView = trailingView;
    }
}
