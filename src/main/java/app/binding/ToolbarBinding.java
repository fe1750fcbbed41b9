/*
 * Binds an already inflated toolbar layout as a plain view binding. bind looks up four required
 * children by ID in a fixed order. It returns a binding that holds them all, or throws an
 * exception naming the first one it could not find. ListScreenBindingImpl calls bind for its
 * header slot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsPrimary;

public final class ToolbarBinding {

    /**
     * The root passed to bind, stored after the cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TextView titleText;

    public final androidx.appcompat.widget.Toolbar toolbar;

    private ToolbarBinding(
            ConstraintLayout rootView,
            ImageView leftImage,
            ImageView rightImage,
            TextView titleText,
            androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        // Lookups run in this order: left image, right image, title, toolbar. Each nested check
        // skips the rest once a lookup returns null.
        int id = ResourceIdsPrimary.leftImage;
        final ImageView leftImage = ViewBindings.findChildViewById(view, id);
        if (leftImage != null) {
            id = ResourceIdsPrimary.rightImage;
            final ImageView rightImage = ViewBindings.findChildViewById(view, id);
            if (rightImage != null) {
                id = ResourceIdsPrimary.toolbarTitle;
                final TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIdsPrimary.toolbar;
                    final androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        // The view is cast to ConstraintLayout, so bind expects the root of the
                        // toolbar layout; a root of any other type throws ClassCastException here.
                        return new ToolbarBinding((ConstraintLayout) view, leftImage, rightImage, titleText, toolbar);
                    }
                }
            }
        }
        // id holds the first child view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null makes a caller such as ListScreenBindingImpl fail
        // during its own construction.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
