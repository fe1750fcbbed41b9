/*
 * Declares the holder for a form layout with two text inputs, four cards, two buttons, two icons,
 * a container and seven text views. It offers no inflate factory, so a subclass must resolve the
 * views and pass them to the protected constructor. That constructor forwards the root and field
 * count to ViewDataBinding and then stores each view.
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

public abstract class EditFormBinding extends ViewDataBinding {

    public final Button actionButton;
    public final AppCompatButton secondaryButton;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final MaterialCardView cardFourth;
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final LinearLayout formContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView counterText;
    public final TextView helperText;
    public final TextView captionText;

    /**
     * Parameter order decides which view lands in which field. A subclass that swaps two arguments
     * of the same type, such as inputFirst and inputSecond, still compiles but wires the wrong
     * views.
     */
    protected EditFormBinding(Object bindingComponent, View rootView, int localFieldCount
        , Button actionButton, AppCompatButton secondaryButton, MaterialCardView cardFirst, MaterialCardView cardSecond
        , MaterialCardView cardThird, MaterialCardView cardFourth, EditText inputFirst, EditText inputSecond
        , ImageView iconFirst, ImageView iconSecond, LinearLayout formContainer, TextView titleText
        , TextView subtitleText, TextView hintText, TextView errorText, TextView counterText
        , TextView helperText, TextView captionText) {
        // The base call must come first. The fields are final and assigned only here, so they
        // cannot be replaced after construction.
        super(bindingComponent, rootView, localFieldCount);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.helperText = helperText;
        this.captionText = captionText;
    }
}
