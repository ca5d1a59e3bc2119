/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields. bind finds the
 * child with ID activityMainContianer and passes it to ActivityMainContianerBinding.bind, so that
 * layout's views arrive as one nested binding, and then finds nav_view. The root object is stored
 * both as rootView and as drawerLayout.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {

    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout rootView;

    @NonNull
    public final ActivityMainContianerBinding activityMainContianer;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(
            @NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
            @NonNull ActivityMainContianerBinding activityMainContianer,
            @NonNull DrawerLayout drawerLayout,
            @NonNull NavigationView navView) {
        this.rootView = rootView;
        this.activityMainContianer = activityMainContianer;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public androidx.drawerlayout.widget.DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attaching to a given parent is a
        // separate step, and a true flag with a null parent throws at addView.
        final var view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(
            @NonNull View view) {
        // nullPointerId always holds the ID being looked up, so the throw at the end names the
        // view whose lookup failed.
        int nullPointerId = R.id.activityMainContianer;

        final var activityMainContianer = ViewBindings.findChildViewById(view, nullPointerId);

        if (activityMainContianer != null) {
            // The nested bind runs before nav_view is looked up, so a view missing inside the
            // container is reported by that class's own exception, even when nav_view is missing
            // too.
            final var binding =
                    ActivityMainContianerBinding.bind(activityMainContianer);

            // The cast throws ClassCastException if the layout root is not a DrawerLayout.
            final var drawerLayout = (DrawerLayout) view;

            nullPointerId = R.id.nav_view;
            final var navView = ViewBindings.findChildViewById(view, nullPointerId);

            if (navView != null) {
                return new ActivityMainBinding(
                        drawerLayout,
                        binding,
                        drawerLayout,
                        (NavigationView) navView);
            }

        }

        // Example: with nav_view absent, nullPointerId is R.id.nav_view and the message ends with
        // that ID's full resource name.
        var resourceName = view.getResources().getResourceName(nullPointerId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
