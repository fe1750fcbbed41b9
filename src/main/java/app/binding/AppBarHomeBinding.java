/*
 * Looks up the six required children of the app bar content by id and wraps them in one object.
 * The view passed to bind is kept as the root. ActivityHomeBinding.bind calls this on its included
 * content view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.res.R;

/**
 * View binding for app_bar_home, the content of the home drawer: toolbar, title, buttons and the
 * premium banner.
 */
public final class AppBarHomeBinding {

    private final View rootView;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView accentText;

    public final View menuButton;

    public final View notificationsButton;

    public final View premiumBanner;

    private AppBarHomeBinding(View rootView, Toolbar toolbar, TextView titleText, TextView accentText,
            View menuButton, View notificationsButton, View premiumBanner) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.accentText = accentText;
        this.menuButton = menuButton;
        this.notificationsButton = notificationsButton;
        this.premiumBanner = premiumBanner;
    }

    public View getRoot() {
        return rootView;
    }

    public static AppBarHomeBinding bind(View view) {
        // The order of ids fixes the array positions read back below: index 0 is cast to Toolbar,
        // 1 and 2 to TextView, and 3 to 5 stay plain View.
        int[] ids = {R.id.toolbar, R.id.titleText, R.id.accentText, R.id.menuButton,
                R.id.notificationsButton, R.id.premiumBanner};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first missing id in array order, so if both titleText and menuButton
            // are absent, only titleText is named in the exception.
            if (views[i] == null) {
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new AppBarHomeBinding(view, (Toolbar) views[0], (TextView) views[1], (TextView) views[2],
                views[3], views[4], views[5]);
    }
}
