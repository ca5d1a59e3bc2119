/*
 * Binds the activity_main_contianer layout, whose root is a MotionLayout, to one typed field per
 * required child view. ActivityMainBinding.bind calls bind with the view it finds under
 * activityMainContianer; the inflate overloads call it with a freshly inflated layout. bind looks
 * up eighteen child IDs one after another and builds the binding only when every one is found,
 * casting each to its field type. On the first missing ID it throws a NullPointerException naming
 * that ID's resource, and the private constructor sets each final field once.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Only bind creates instances, since the constructor is private, so every field refers to a view
 * that was present when bind ran.
 */
public final class ActivityMainContianerBinding implements ViewBinding {

    /**
     * The MotionLayout passed to bind itself, not a looked-up child; its type comes from a cast,
     * not an ID check.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Found by the first lookup in bind; if it is missing, no other ID is searched and the message
     * names R.id.adViewFrameLayout.
     */
    @NonNull
    public final FrameLayout adViewFrameLayout;

    /**
     * Looked up by R.id.bottom_navigation, the only field here whose ID is spelled differently
     * from its name.
     */
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final Button btnDo;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final CardView cvLogo;

    @NonNull
    public final EditText etPrompt;

    @NonNull
    public final ImageView imageViewAvatar;

    @NonNull
    public final ImageView ivBG;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivNavMenu;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUpgrade;

    /**
     * Typed as ConstraintLayout; the cast in bind throws ClassCastException if the view under
     * R.id.nsvMain is of another type.
     */
    @NonNull
    public final ConstraintLayout nsvMain;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvFaceSwap;

    @NonNull
    public final ScrollView svPrompt;

    @NonNull
    public final TabLayout tlCategories;

    @NonNull
    public final TextView tvHeader;

    /**
     * Arguments are stored as given and matched by position to the cast list in bind; the six
     * consecutive ImageView parameters, and the two RecyclerView parameters, share types, so
     * swapping two of them would compile yet bind the wrong views.
     */
    private ActivityMainContianerBinding(
            @NonNull MotionLayout rootView,
            @NonNull FrameLayout adViewFrameLayout,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull Button btnDo,
            @NonNull ConstraintLayout clHeader,
            @NonNull CardView cvLogo,
            @NonNull EditText etPrompt,
            @NonNull ImageView imageViewAvatar,
            @NonNull ImageView ivBG,
            @NonNull ImageView ivLogo,
            @NonNull ImageView ivNavMenu,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivUpgrade,
            @NonNull ConstraintLayout nsvMain,
            @NonNull RecyclerView rvCategories,
            @NonNull RecyclerView rvFaceSwap,
            @NonNull ScrollView svPrompt,
            @NonNull TabLayout tlCategories,
            @NonNull TextView tvHeader
    ) {
        this.rootView = rootView;
        this.adViewFrameLayout = adViewFrameLayout;
        this.bottomNavigation = bottomNavigation;
        this.btnDo = btnDo;
        this.clHeader = clHeader;
        this.cvLogo = cvLogo;
        this.etPrompt = etPrompt;
        this.imageViewAvatar = imageViewAvatar;
        this.ivBG = ivBG;
        this.ivLogo = ivLogo;
        this.ivNavMenu = ivNavMenu;
        this.ivShare = ivShare;
        this.ivUpgrade = ivUpgrade;
        this.nsvMain = nsvMain;
        this.rvCategories = rvCategories;
        this.rvFaceSwap = rvFaceSwap;
        this.svPrompt = svPrompt;
        this.tlCategories = tlCategories;
        this.tvHeader = tvHeader;
    }

    /**
     * Returns the MotionLayout that bind received as its root.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static ActivityMainContianerBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * The result is never null: bind either returns a complete binding or throws.
     */
    @NonNull
    public static ActivityMainContianerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // false is passed so inflate returns the layout root instead of the parent; with a parent,
        // its layout parameters still apply to the root.
        final var view = inflater.inflate(R.layout.activity_main_contianer, parent, false);
        // Attaching is done after inflation; a true flag with a null parent throws
        // NullPointerException at addView, and a later throw from bind leaves the root already
        // attached.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Precondition: view holds all eighteen IDs below it with matching view types. Each nested
     * level checks one ID, and on the first null control falls out to the throw at the end.
     */
    @NonNull
    public static ActivityMainContianerBinding bind(
            @NonNull View view
    ) {
        // nullPointerId is reassigned before each lookup, so when a check fails it still holds the
        // ID that was missing.
        int nullPointerId = R.id.adViewFrameLayout;
        // The lookups run in alphabetical order of ID name; when several views are missing, only
        // the first in that order is reported.
        final var adViewFrameLayout = ViewBindings.findChildViewById(view, nullPointerId);
        if (adViewFrameLayout != null) {
            // Later lookups run only after earlier ones succeed; for example, with
            // bottom_navigation absent, btnDo and every later ID are never searched.
            nullPointerId = R.id.bottom_navigation;
            final var bottomNavigation = ViewBindings.findChildViewById(view, nullPointerId);
            if (bottomNavigation != null) {
                nullPointerId = R.id.btnDo;
                final var btnDo = ViewBindings.findChildViewById(view, nullPointerId);
                if (btnDo != null) {
                    nullPointerId = R.id.clHeader;
                    final var clHeader = ViewBindings.findChildViewById(view, nullPointerId);
                    if (clHeader != null) {
                        nullPointerId = R.id.cvLogo;
                        final var cvLogo = ViewBindings.findChildViewById(view, nullPointerId);
                        if (cvLogo != null) {
                            nullPointerId = R.id.etPrompt;
                            final var etPrompt = ViewBindings.findChildViewById(view, nullPointerId);
                            if (etPrompt != null) {
                                nullPointerId = R.id.imageViewAvatar;
                                final var imageViewAvatar = ViewBindings.findChildViewById(view, nullPointerId);
                                if (imageViewAvatar != null) {
                                    nullPointerId = R.id.ivBG;
                                    final var ivBG = ViewBindings.findChildViewById(view, nullPointerId);
                                    if (ivBG != null) {
                                        nullPointerId = R.id.ivLogo;
                                        final var ivLogo = ViewBindings.findChildViewById(view, nullPointerId);
                                        if (ivLogo != null) {
                                            nullPointerId = R.id.ivNavMenu;
                                            final var ivNavMenu = ViewBindings.findChildViewById(view, nullPointerId);
                                            if (ivNavMenu != null) {
                                                // Example: if only ivShare is missing, ten lookups
                                                // succeed, this one returns null, and the throw
                                                // reports R.id.ivShare without searching ivUpgrade
                                                // or later IDs.
                                                nullPointerId = R.id.ivShare;
                                                final var ivShare = ViewBindings.findChildViewById(view, nullPointerId);
                                                if (ivShare != null) {
                                                    nullPointerId = R.id.ivUpgrade;
                                                    final var ivUpgrade = ViewBindings.findChildViewById(view, nullPointerId);
                                                    if (ivUpgrade != null) {
                                                        nullPointerId = R.id.nsvMain;
                                                        final var nsvMain = ViewBindings.findChildViewById(view, nullPointerId);
                                                        if (nsvMain != null) {
                                                            nullPointerId = R.id.rvCategories;
                                                            final var rvCategories = ViewBindings.findChildViewById(view, nullPointerId);
                                                            if (rvCategories != null) {
                                                                nullPointerId = R.id.rvFaceSwap;
                                                                final var rvFaceSwap = ViewBindings.findChildViewById(view, nullPointerId);
                                                                if (rvFaceSwap != null) {
                                                                    nullPointerId = R.id.svPrompt;
                                                                    final var svPrompt = ViewBindings.findChildViewById(view, nullPointerId);
                                                                    if (svPrompt != null) {
                                                                        nullPointerId = R.id.tlCategories;
                                                                        final var tlCategories = ViewBindings.findChildViewById(view, nullPointerId);
                                                                        if (tlCategories != null) {
                                                                            nullPointerId = R.id.tvHeader;
                                                                            final var tvHeader = ViewBindings.findChildViewById(view, nullPointerId);
                                                                            // tvHeader is the eighteenth and last check; a
                                                                            // non-null result here means every required view was
                                                                            // found.
                                                                            if (tvHeader != null) {
                                                                                // Presence is all the checks prove; each cast throws
                                                                                // ClassCastException if the view under that ID has
                                                                                // another type, and casting view itself requires the
                                                                                // root to be a MotionLayout.
                                                                                return new ActivityMainContianerBinding(
                                                                                        (MotionLayout) view,
                                                                                        (FrameLayout) adViewFrameLayout,
                                                                                        (BottomNavigationView) bottomNavigation,
                                                                                        (Button) btnDo,
                                                                                        (ConstraintLayout) clHeader,
                                                                                        (CardView) cvLogo,
                                                                                        (EditText) etPrompt,
                                                                                        (ImageView) imageViewAvatar,
                                                                                        (ImageView) ivBG,
                                                                                        (ImageView) ivLogo,
                                                                                        (ImageView) ivNavMenu,
                                                                                        (ImageView) ivShare,
                                                                                        (ImageView) ivUpgrade,
                                                                                        (ConstraintLayout) nsvMain,
                                                                                        (RecyclerView) rvCategories,
                                                                                        (RecyclerView) rvFaceSwap,
                                                                                        (ScrollView) svPrompt,
                                                                                        (TabLayout) tlCategories,
                                                                                        (TextView) tvHeader);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored integer ID
        // into its package-qualified resource name for the message.
        var resName = view.getResources().getResourceName(nullPointerId);
        // Throwing instead of returning means no binding with a null field can be produced; the
        // caller sees the missing view's name in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
