/*
 * View binding for a drawer layout. inflate loads the layout resource, and bind looks up the app
 * bar and the navigation view among the root's children and wraps them with the root in one
 * immutable object. A missing child makes bind throw instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;
import app.res.ResourceIdsPrimary;
import app.res.ResourceIdsSecondary;

public final class DrawerBinding {
    private final DrawerLayout drawerLayout;
    public final AppBarBinding appBarBinding;
    public final DrawerLayout drawerCopy;
    public final NavigationView navigationView;
    private DrawerBinding(DrawerLayout rootView, AppBarBinding appBarBinding, DrawerLayout drawerCopy, NavigationView navigationView) {
this.drawerLayout = rootView;
this.appBarBinding = appBarBinding;
this.drawerCopy = drawerCopy;
this.navigationView = navigationView;
}

public DrawerLayout getRoot() {
    return drawerLayout;
}

    public static DrawerBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}
public static DrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(ResourceIdsSecondary.drawerLayout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static DrawerBinding bind(View rootView) {
 View appBarBinding;

    int id;
    // The labelled block returns a full binding from inside. Any failed lookup falls through with
    // id still holding the id that was not found. For example, if the app bar is present but the
    // navigation view is not, id is navigationView.
    missingId: {
        id = ResourceIdsPrimary.appBar;
        appBarBinding = ViewBindings.findChildViewById(rootView, id);
        if (appBarBinding != null) {
            AppBarBinding bindAppBarBinding = AppBarBinding.bind(appBarBinding);
            DrawerLayout drawerCopy = (DrawerLayout) rootView;
            View navigationView;

            id = ResourceIdsPrimary.navigationView;
            navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView != null) {
// The root fills both the private root field and drawerCopy, so both refer to the same
// DrawerLayout.
return new DrawerBinding(drawerCopy, bindAppBarBinding, drawerCopy, (NavigationView) navigationView);
            }
        }
        break missingId;
    }
    // The resource name of the failing id makes the exception message point at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}}
