/*
 * Declares the abstract view holder for one screen layout: seven final public fields give typed
 * access to its views, and the constructor hands the root view to the data binding base class
 * before storing the view references that a subclass resolves.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class CreateAccIdActivityBinding extends ViewDataBinding {

    public final LottieAnimationView lottieView;
    public final AppCompatButton button;
    public final MaterialCardView card;
    public final EditText editText;
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    /**
     * localFieldCount tells the base class how many observable fields it must track. Each view
     * argument is stored as given, so any view that the subclass passes as null leaves its field
     * null.
     */
    protected CreateAccIdActivityBinding(Object bindingComponent, View rootView, int localFieldCount
        , LottieAnimationView lottieView, AppCompatButton button, MaterialCardView card, EditText editText
        , LinearLayout container, ConstraintLayout contentLayout, TextView titleText) {
        super(bindingComponent, rootView, localFieldCount);
        this.lottieView = lottieView;
        this.button = button;
        this.card = card;
        this.editText = editText;
        this.container = container;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
