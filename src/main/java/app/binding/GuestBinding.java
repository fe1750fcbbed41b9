/*
 * Stores the guest screen's fourteen views as public final fields for a data-bound subclass to
 * fill. The constructor only forwards bindingComponent, root and localFieldCount to
 * ViewDataBinding, then copies each view argument into its field. Nothing else reads or changes
 * these fields here, so every lookup and all binding behaviour live in the subclass that calls
 * this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the guest screen: three rows, an image, a button and seven texts. The root
 * is kept as mainLayout.
 */
public abstract class GuestBinding extends ViewDataBinding {
    public final AppCompatButton guestButton;
    public final ImageView guestImage;
    public final LinearLayout guestRowSecond;
    public final LinearLayout guestRowThird;
    public final LinearLayout guestRowFirst;
    public final ConstraintLayout mainLayout;
    public final TextView guestTextThird;
    public final TextView guestTextFifth;
    public final TextView guestTextFourth;
    public final TextView subtitleText;
    public final TextView guestTextFirst;
    public final TextView guestTextSixth;
    public final TextView guestTextSecond;
    public final View guestSeparator;

    /**
     * Parameter order does not follow the ordinal names. The rows come as second, third, first,
     * and the texts as third, fifth, fourth, subtitle, first, sixth, second. A caller must follow
     * this signature, not the order the names suggest.
     */
    protected GuestBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton guestButton,
            ImageView guestImage, LinearLayout guestRowSecond, LinearLayout guestRowThird, LinearLayout guestRowFirst,
            ConstraintLayout mainLayout, TextView guestTextThird, TextView guestTextFifth, TextView guestTextFourth,
            TextView subtitleText, TextView guestTextFirst, TextView guestTextSixth, TextView guestTextSecond,
            View guestSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.guestButton = guestButton;
        this.guestImage = guestImage;
        this.guestRowSecond = guestRowSecond;
        this.guestRowThird = guestRowThird;
        this.guestRowFirst = guestRowFirst;
        this.mainLayout = mainLayout;
        this.guestTextThird = guestTextThird;
        this.guestTextFifth = guestTextFifth;
        this.guestTextFourth = guestTextFourth;
        this.subtitleText = subtitleText;
        this.guestTextFirst = guestTextFirst;
        this.guestTextSixth = guestTextSixth;
        this.guestTextSecond = guestTextSecond;
        this.guestSeparator = guestSeparator;
    }
}
