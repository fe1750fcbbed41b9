/*
 * Declares the holder for a dialog-style layout with three buttons, an icon, nine text views and
 * an included header whose own binding is kept as a field. The static inflate methods build the
 * layout ResourceIdsSecondary.activity_kill_switch through ViewDataBinding.inflateInternal, and
 * the constructor stores the views that a subclass resolves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIdsSecondary;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    /**
     * Holds a nested binding for an included layout rather than a view. It is null when the
     * subclass finds no view for it.
     */
    public final AppBarDividerBinding header;
    public final AppCompatButton buttonFirst;
    public final AppCompatButton buttonSecond;
    public final AppCompatButton buttonThird;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView linkText;
    public final TextView footerText;
    public final TextView infoText;
    public final TextView captionText;
    public final TextView subtitleText;

    protected DialogButtonsBinding(Object bindingComponent, View rootView, int localFieldCount
        , LinearLayout containerLayout, AppBarDividerBinding header, AppCompatButton buttonFirst
        , AppCompatButton buttonSecond, AppCompatButton buttonThird, ImageView iconView, TextView titleText
        , TextView messageText, TextView labelText, TextView valueText, TextView linkText, TextView footerText
        , TextView infoText, TextView captionText, TextView subtitleText) {
        super(bindingComponent, rootView, localFieldCount);
        this.containerLayout = containerLayout;
        this.header = header;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.linkText = linkText;
        this.footerText = footerText;
        this.infoText = infoText;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fetches the default component, then passes null as the component to the two-argument
     * overload.
     */
    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the returned root
     * view to a hierarchy itself. inflateInternal's generic return gives the result this class's
     * type.
     */
    public static DialogButtonsBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIdsSecondary.activity_kill_switch, null, false, dataBindingComponent);
    }
}
