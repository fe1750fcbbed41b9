/*
 * Keeps typed references to the views of a country selection layout: a CountryCodePicker from the
 * com.hbb20 library, three image views, three text views and a CardView. CountryPickerBindingImpl
 * finds these in the inflated hierarchy and passes them to the protected constructor, which sets
 * up ViewDataBinding before filling the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

public abstract class CountryPickerBinding extends ViewDataBinding
{
    public final CountryCodePicker countryPicker;
    public final ImageView flagView;
    public final ImageView clearView;
    public final ImageView searchView;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView hintText;
    public final CardView cardView;

    /**
     * The implementation's casts must line up with these parameter types and this order.
     */
    protected CountryPickerBinding(final Object bindingComponent, final View view, final int localFieldCount, final CountryCodePicker countryPicker, final ImageView flagView, final ImageView clearView, final ImageView searchView, final TextView nameText, final TextView codeText, final TextView hintText, final CardView cardView) {
        super(bindingComponent, view, localFieldCount);
        this.countryPicker = countryPicker;
        this.flagView = flagView;
        this.clearView = clearView;
        this.searchView = searchView;
        this.nameText = nameText;
        this.codeText = codeText;
        this.hintText = hintText;
        this.cardView = cardView;
    }
}
