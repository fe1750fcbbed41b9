/*
 * Binds the inflated activity_home layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and hands it to bind. bind looks up the
 * content and nav_view children and fails on the first one that is missing. The included content
 * view is bound in turn through AppBarHomeBinding.bind, so that nested binding's required views
 * are checked too. The root itself must be a DrawerLayout, because it serves as both rootView and
 * drawerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.res.R;

/**
 * View binding for activity_home: the drawer, its navigation view and the included app bar content.
 */
public final class ActivityHomeBinding {

    private final DrawerLayout rootView;

    public final AppBarHomeBinding content;

    public final DrawerLayout drawerLayout;

    public final NavigationView navView;

    private ActivityHomeBinding(DrawerLayout rootView, AppBarHomeBinding content, NavigationView navView) {
        this.rootView = rootView;
        this.content = content;
        // drawerLayout is the root view itself, not a looked-up child, so rootView and
        // drawerLayout name the same DrawerLayout.
        this.drawerLayout = rootView;
        this.navView = navView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand afterwards, so the returned root is the
        // layout's own view rather than the parent. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // id tracks the lookup under way, so the exception below names whichever view was missing:
        // content if the first lookup fails, nav_view if the second does.
        int id = R.id.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            AppBarHomeBinding bindContent = AppBarHomeBinding.bind(content);
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                // The cast throws ClassCastException if the layout's root is not a DrawerLayout.
                return new ActivityHomeBinding((DrawerLayout) rootView, bindContent, navView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
