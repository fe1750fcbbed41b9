/*
 * Declares the views of the congratulation screen layout as public final fields and inflates that
 * layout through the data binding library. LottieCardBindingImpl is the subclass in this document
 * that fills the fields from an inflated view. The header field is itself a binding for an
 * included app bar rather than a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.res.ResourceIdsSecondary;

public abstract class CongratsActivityBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    /**
     * Null whenever the subclass finds no view for the header slot, because LottieCardBindingImpl
     * binds it only when that view exists.
     */
    public final AppBarBinding header;

    public final MaterialCardView card;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    protected CongratsActivityBinding(Object bindingComponent, View view, int localFieldCount,
                                LottieAnimationView animation, AppBarBinding header, MaterialCardView card,
                                TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.animation = animation;
        this.header = header;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static CongratsActivityBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWith(inflater, null);
    }

    /**
     * Inflates activity_congrats with no parent and attachToParent false, so the returned root is
     * detached and the caller must add it to a window or container; inflate passes a null
     * component.
     */
    public static CongratsActivityBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_congrats, null, false, bindingComponent);
    }
}
