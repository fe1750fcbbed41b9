/*
 * Holds a separator, four images and three labels of an image grid layout as public final fields.
 * The constructor sets each field once from views supplied by a subclass; ImageGridBindingImpl is
 * that subclass in this document.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {
    
    public final View divider;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    
    /**
     * Parameters are positional, and the four ImageViews and three TextViews share their types, so
     * swapping two compiles but binds the wrong views to those fields.
     */
    protected ImageGridBinding(Object bindingComponent, View view, int localFieldCount,
                               View divider,
                               ImageView imageFirst,
                               ImageView imageSecond,
                               ImageView imageThird,
                               ImageView imageFourth,
                               TextView labelFirst,
                               TextView labelSecond,
                               TextView labelThird) {
        super(bindingComponent, view, localFieldCount);
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
