/*
 * Gives typed access to the activity_crop_image layout, whose root is the only view bound. Both
 * inflate overloads end in bind, which casts the root to ConstraintLayout and stores that one
 * object as both rootView and clMain.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class ActivityCropImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind finds no child views by ID for this layout.
     */
    @NonNull
    public final ConstraintLayout clMain;

    private ActivityCropImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMain) {
        this.rootView = rootView;
        this.clMain = clMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always false here, so inflate returns the layout root rather than the
        // parent; a given parent still supplies the root's layout parameters.
        final var view = inflater.inflate(R.layout.activity_crop_image, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCropImageBinding bind(
            @NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        final var initializeBinding = (ConstraintLayout) view;
        return new ActivityCropImageBinding(initializeBinding, initializeBinding);
    }
}
