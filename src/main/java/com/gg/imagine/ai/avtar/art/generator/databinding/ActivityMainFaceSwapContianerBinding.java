/*
 * Binds the activity_main_face_swap_contianer layout, whose root is a ConstraintLayout, to one
 * typed field per required child view. Both inflate overloads inflate the layout unattached and
 * hand the root to bind, which can also be called directly on an existing view. bind looks up
 * twenty-three child IDs in sequence, building the binding only if all are present and casting
 * each to its field type. The first missing ID stops the search and is reported through a
 * NullPointerException carrying its resource name; the private constructor sets each final field
 * once.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.EasyFlipView;
import com.gg.imagine.ai.avtar.art.generator.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Only bind creates instances, so holding one means the root and all twenty-three looked-up views
 * were present when it ran.
 */
public final class ActivityMainFaceSwapContianerBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout rather than found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the first lookup in bind; if it is missing, no other ID is searched and the message
     * names R.id.adViewFrameLayout.
     */
    @NonNull
    public final FrameLayout adViewFrameLayout;

    @NonNull
    public final Button btnA;

    /**
     * Typed as ConstraintLayout like the root, but found by ID rather than being the root.
     */
    @NonNull
    public final ConstraintLayout clWaterMark;

    /**
     * Typed as the app's own EasyFlipView class; the cast in bind throws ClassCastException if the
     * view under R.id.easyFlipView is not an EasyFlipView.
     */
    @NonNull
    public final EasyFlipView easyFlipView;

    @NonNull
    public final EditText etPrompt;

    @NonNull
    public final ImageView ivAdTvDownload;

    @NonNull
    public final ImageView ivAdTvShare;

    @NonNull
    public final ImageView ivBG;

    @NonNull
    public final ImageView ivLogo;

    /**
     * A separate ID from ivLogo; both must be present for bind to succeed.
     */
    @NonNull
    public final ImageView ivLogo2;

    @NonNull
    public final ImageView ivRemoveWaterMark;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final ImageView ivSource;

    @NonNull
    public final ImageView ivStyle;

    @NonNull
    public final ImageView ivWaterMark;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llShare;

    /**
     * The cast in bind requires the view under R.id.pbProgress to be a LinearProgressIndicator
     * from the Material library.
     */
    @NonNull
    public final LinearProgressIndicator pbProgress;

    /**
     * The cast in bind requires the view under R.id.spStyles to be a Spinner.
     */
    @NonNull
    public final Spinner spStyles;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvProgress;

    /**
     * Declared as plain View, so bind's cast accepts any view type under R.id.vDummy; only its
     * presence is checked.
     */
    @NonNull
    public final View vDummy;

    /**
     * Arguments are stored as given and matched by position; the ten consecutive ImageView
     * parameters, ivAdTvDownload through ivWaterMark, and the three TextView parameters share
     * types, so swapping two of them would compile yet bind the wrong views.
     */
    private ActivityMainFaceSwapContianerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewFrameLayout,
            @NonNull Button btnA,
            @NonNull ConstraintLayout clWaterMark,
            @NonNull EasyFlipView easyFlipView,
            @NonNull EditText etPrompt,
            @NonNull ImageView ivAdTvDownload,
            @NonNull ImageView ivAdTvShare,
            @NonNull ImageView ivBG,
            @NonNull ImageView ivLogo,
            @NonNull ImageView ivLogo2,
            @NonNull ImageView ivRemoveWaterMark,
            @NonNull ImageView ivResult,
            @NonNull ImageView ivSource,
            @NonNull ImageView ivStyle,
            @NonNull ImageView ivWaterMark,
            @NonNull LinearLayout llDownload,
            @NonNull LinearLayout llShare,
            @NonNull LinearProgressIndicator pbProgress,
            @NonNull Spinner spStyles,
            @NonNull TextView tvAppName,
            @NonNull TextView tvCancel,
            @NonNull TextView tvProgress,
            @NonNull View vDummy
    ) {
        this.rootView = rootView;
        this.adViewFrameLayout = adViewFrameLayout;
        this.btnA = btnA;
        this.clWaterMark = clWaterMark;
        this.easyFlipView = easyFlipView;
        this.etPrompt = etPrompt;
        this.ivAdTvDownload = ivAdTvDownload;
        this.ivAdTvShare = ivAdTvShare;
        this.ivBG = ivBG;
        this.ivLogo = ivLogo;
        this.ivLogo2 = ivLogo2;
        this.ivRemoveWaterMark = ivRemoveWaterMark;
        this.ivResult = ivResult;
        this.ivSource = ivSource;
        this.ivStyle = ivStyle;
        this.ivWaterMark = ivWaterMark;
        this.llDownload = llDownload;
        this.llShare = llShare;
        this.pbProgress = pbProgress;
        this.spStyles = spStyles;
        this.tvAppName = tvAppName;
        this.tvCancel = tvCancel;
        this.tvProgress = tvProgress;
        this.vDummy = vDummy;
    }

    /**
     * Returns the ConstraintLayout that bind received as its root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot ( ) {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the caller must add the returned root to a
     * container itself; otherwise the result is the same as from the three-argument overload.
     */
    public static ActivityMainFaceSwapContianerBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The result is never null: bind either returns a complete binding or throws.
     */
    @NonNull
    public static ActivityMainFaceSwapContianerBinding inflate (
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false is passed so inflate returns the layout root rather than the parent; a given
        // parent still supplies the root's layout parameters.
        final var view = inflater.inflate(R.layout.activity_main_face_swap_contianer, parent, false);
        // Attaching is done after inflation; a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }

        // bind runs after any attachment, so a layout missing a required view throws only once the
        // root has already been added to parent.
        return bind(view);
    }

    /**
     * Precondition: view holds all twenty-three IDs below it with matching view types. Each nested
     * level checks one ID; a null at any level skips the remaining lookups and falls out to the
     * throw at the end.
     */
    @NonNull
    public static ActivityMainFaceSwapContianerBinding bind(
            @NonNull View view
    ) {
        // nullPointerId is set before each lookup, so when a check fails it still holds the
        // missing ID for the message.
        int nullPointerId = R.id.adViewFrameLayout;
        // Lookups search under the view passed in, so IDs also used in activity_main_contianer,
        // such as adViewFrameLayout, etPrompt, ivBG and ivLogo, resolve within this layout only.
        final var adViewFrameLayout = ViewBindings.findChildViewById(view, nullPointerId);
        if (adViewFrameLayout != null) {
            // The IDs are checked in alphabetical order of name; when several are missing, only
            // the first in that order is reported.
            nullPointerId = R.id.btnA;
            final var btnA = ViewBindings.findChildViewById(view, nullPointerId);
            if (btnA != null) {
                nullPointerId = R.id.clWaterMark;
                final var clWaterMark = ViewBindings.findChildViewById(view, nullPointerId);
                if (clWaterMark != null) {
                    nullPointerId = R.id.easyFlipView;
                    final var easyFlipView = ViewBindings.findChildViewById(view, nullPointerId);
                    if (easyFlipView != null) {
                        nullPointerId = R.id.etPrompt;
                        final var etPrompt = ViewBindings.findChildViewById(view, nullPointerId);
                        if (etPrompt != null) {
                            nullPointerId = R.id.ivAdTvDownload;
                            final var ivAdTvDownload = ViewBindings.findChildViewById(view, nullPointerId);
                            if (ivAdTvDownload != null) {
                                nullPointerId = R.id.ivAdTvShare;
                                final var ivAdTvShare = ViewBindings.findChildViewById(view, nullPointerId);
                                if (ivAdTvShare != null) {
                                    nullPointerId = R.id.ivBG;
                                    final var ivBG = ViewBindings.findChildViewById(view, nullPointerId);
                                    if (ivBG != null) {
                                        nullPointerId = R.id.ivLogo;
                                        final var ivLogo = ViewBindings.findChildViewById(view, nullPointerId);
                                        if (ivLogo != null) {
                                            // ivLogo2 is the tenth lookup; for example, with only
                                            // it absent, nine lookups succeed, this one returns
                                            // null, and the message names R.id.ivLogo2 without
                                            // ivRemoveWaterMark or later IDs being searched.
                                            nullPointerId = R.id.ivLogo2;
                                            final var ivLogo2 = ViewBindings.findChildViewById(view, nullPointerId);
                                            if (ivLogo2 != null) {
                                                // ivRemoveWaterMark sorts before ivResult because m
                                                // precedes s after the shared prefix ivRe, which
                                                // decides which of the two is reported if both are
                                                // missing.
                                                nullPointerId = R.id.ivRemoveWaterMark;
                                                final var ivRemoveWaterMark = ViewBindings.findChildViewById(view, nullPointerId);
                                                if (ivRemoveWaterMark != null) {
                                                    nullPointerId = R.id.ivResult;
                                                    final var ivResult = ViewBindings.findChildViewById(view, nullPointerId);
                                                    if (ivResult != null) {
                                                        nullPointerId = R.id.ivSource;
                                                        final var ivSource = ViewBindings.findChildViewById(view, nullPointerId);
                                                        if (ivSource != null) {
                                                            nullPointerId = R.id.ivStyle;
                                                            final var ivStyle = ViewBindings.findChildViewById(view, nullPointerId);
                                                            if (ivStyle != null) {
                                                                nullPointerId = R.id.ivWaterMark;
                                                                final var ivWaterMark = ViewBindings.findChildViewById(view, nullPointerId);
                                                                if (ivWaterMark != null) {
                                                                    // llDownload and llShare, the sixteenth and
                                                                    // seventeenth lookups, are both cast to LinearLayout
                                                                    // in the constructor call.
                                                                    nullPointerId = R.id.llDownload;
                                                                    final var llDownload = ViewBindings.findChildViewById(view, nullPointerId);
                                                                    if (llDownload != null) {
                                                                        nullPointerId = R.id.llShare;
                                                                        final var llShare = ViewBindings.findChildViewById(view, nullPointerId);
                                                                        if (llShare != null) {
                                                                            // pbProgress is the eighteenth lookup; with both it
                                                                            // and btnA missing, btnA, second in order, is the
                                                                            // one reported.
                                                                            nullPointerId = R.id.pbProgress;
                                                                            final var pbProgress = ViewBindings.findChildViewById(view, nullPointerId);
                                                                            if (pbProgress != null) {
                                                                                nullPointerId = R.id.spStyles;
                                                                                final var spStyles = ViewBindings.findChildViewById(view, nullPointerId);
                                                                                if (spStyles != null) {
                                                                                    // The TextView lookups tvAppName, tvCancel and
                                                                                    // tvProgress run twentieth to twenty-second; a
                                                                                    // failure among them means all earlier views were
                                                                                    // found.
                                                                                    nullPointerId = R.id.tvAppName;
                                                                                    final var tvAppName = ViewBindings.findChildViewById(view, nullPointerId);
                                                                                    if (tvAppName != null) {
                                                                                        nullPointerId = R.id.tvCancel;
                                                                                        final var tvCancel = ViewBindings.findChildViewById(view, nullPointerId);
                                                                                        if (tvCancel != null) {
                                                                                            nullPointerId = R.id.tvProgress;
                                                                                            final var tvProgress = ViewBindings.findChildViewById(view, nullPointerId);
                                                                                            if (tvProgress != null) {
                                                                                                // vDummy is the twenty-third and last check; a
                                                                                                // non-null result here means every required view was
                                                                                                // found.
                                                                                                nullPointerId = R.id.vDummy;
                                                                                                final var vDummy = ViewBindings.findChildViewById(view, nullPointerId);
                                                                                                if (vDummy != null) {
                                                                                                    // Presence is all the checks prove; each cast throws
                                                                                                    // ClassCastException if the view under that ID has
                                                                                                    // another type, and casting view requires the root
                                                                                                    // to be a ConstraintLayout. The (View) cast changes
                                                                                                    // nothing.
                                                                                                    return new ActivityMainFaceSwapContianerBinding(
                                                                                                            (ConstraintLayout) view,
                                                                                                            (FrameLayout) adViewFrameLayout,
                                                                                                            (Button) btnA,
                                                                                                            (ConstraintLayout) clWaterMark,
                                                                                                            (EasyFlipView) easyFlipView,
                                                                                                            (EditText) etPrompt,
                                                                                                            (ImageView) ivAdTvDownload,
                                                                                                            (ImageView) ivAdTvShare,
                                                                                                            (ImageView) ivBG,
                                                                                                            (ImageView) ivLogo,
                                                                                                            (ImageView) ivLogo2,
                                                                                                            (ImageView) ivRemoveWaterMark,
                                                                                                            (ImageView) ivResult,
                                                                                                            (ImageView) ivSource,
                                                                                                            (ImageView) ivStyle,
                                                                                                            (ImageView) ivWaterMark,
                                                                                                            (LinearLayout) llDownload,
                                                                                                            (LinearLayout) llShare,
                                                                                                            (LinearProgressIndicator) pbProgress,
                                                                                                            (Spinner) spStyles,
                                                                                                            (TextView) tvAppName,
                                                                                                            (TextView) tvCancel,
                                                                                                            (TextView) tvProgress,
                                                                                                            (View) vDummy);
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
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored integer ID into its
        // package-qualified resource name for the message.
        var resName = view.getResources().getResourceName(nullPointerId);
        // Throwing instead of returning means no binding with a null field is ever produced; the
        // caller sees the missing view's name in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
