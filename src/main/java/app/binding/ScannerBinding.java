/*
 * Exposes typed references to the views of a scanner screen: a CodeScannerView from the
 * code-scanner library, a MaterialCardView, an image, a LinearLayout container and five text
 * views. ScannerBindingImpl finds these in the inflated hierarchy and passes them to the protected
 * constructor. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then fills the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;

public abstract class ScannerBinding extends ViewDataBinding
{
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final LinearLayout container;
    public final CodeScannerView scannerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView captionText;

    protected ScannerBinding(final Object bindingComponent, final View view, final int localFieldCount, final MaterialCardView cardView, final ImageView iconView, final LinearLayout container, final CodeScannerView scannerView, final TextView titleText, final TextView subtitleText, final TextView hintText, final TextView statusText, final TextView captionText) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.container = container;
        this.scannerView = scannerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.captionText = captionText;
    }
}
