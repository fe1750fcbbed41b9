/*
 * Holds typed, final references to the views of the activity_unsupported_region layout: a Lottie
 * animation view, an included app bar binding, a retry button, a card and three text views. A
 * subclass supplies each reference once through the protected constructor. inflate and
 * inflateInternal create an instance by inflating that layout through
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsSecondary;

public abstract class AnimationStatusBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    /**
     * Holds the binding of an included layout rather than a view, so the header's own views are
     * reached through this object's fields.
     */
    public final AppBarBinding headerInclude;
    public final AppCompatButton retryButton;
    public final MaterialCardView card;
    public final TextView messageText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Hands the component, root and local field count to ViewDataBinding first, then stores each
     * view exactly as given, with no null checks.
     */
    protected AnimationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, AppBarBinding headerInclude, AppCompatButton retryButton,
            MaterialCardView card, TextView messageText, TextView titleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.headerInclude = headerInclude;
        this.retryButton = retryButton;
        this.card = card;
        this.messageText = messageText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    public static AnimationStatusBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflateInternal(inflater, null);
    }

    public static AnimationStatusBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root is attached
        // nowhere and the caller must place it.
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_unsupported_region, null, false, bindingComponent);
    }
}
