/*
 * Abstract data-binding base holding three card views and two text labels from one layout. A
 * subclass resolves its inflated views and passes them up through the constructor, after which the
 * five public fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseCardBinding extends ViewDataBinding {
    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardThree, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, root, localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final MaterialCardView cardThree;
    public final TextView labelOne;
    public final TextView labelTwo;
}
