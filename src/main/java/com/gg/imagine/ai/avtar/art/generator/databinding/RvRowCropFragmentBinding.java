/*
 * Binds the rv_row_crop_fragment layout, a RelativeLayout root holding a CardView, an ImageView
 * and a MaterialTextView, to typed final fields. Both inflate overloads create the hierarchy and
 * hand its root to bind, which resolves the three children by ID in order and returns a binding
 * only when all are found, otherwise throwing with the name of the first missing ID.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;
import com.google.android.material.textview.MaterialTextView;

public final class RvRowCropFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvBgRowCrop;

  @NonNull
  public final ImageView ivBgRowCrop;

  @NonNull
  public final MaterialTextView tvBgRowCrop;

  private RvRowCropFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvBgRowCrop, @NonNull ImageView ivBgRowCrop,
      @NonNull MaterialTextView tvBgRowCrop) {
    this.rootView = rootView;
    this.cvBgRowCrop = cvBgRowCrop;
    this.ivBgRowCrop = ivBgRowCrop;
    this.tvBgRowCrop = tvBgRowCrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRowCropFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRowCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated RelativeLayout as the returned view for bind; the
    // optional parent only contributes layout parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.rv_row_crop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRowCropFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use underscores while the fields are camelCase, so cv_bg_row_crop is
      // stored in cvBgRowCrop, and likewise for the image and text views.
      id = R.id.cv_bg_row_crop;
      CardView cvBgRowCrop = ViewBindings.findChildViewById(rootView, id);
      if (cvBgRowCrop == null) {
        break missingId;
      }

      id = R.id.iv_bg_row_crop;
      ImageView ivBgRowCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRowCrop == null) {
        break missingId;
      }

      id = R.id.tv_bg_row_crop;
      MaterialTextView tvBgRowCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBgRowCrop == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type, even after all
      // three children were found.
      return new RvRowCropFragmentBinding((RelativeLayout) rootView, cvBgRowCrop, ivBgRowCrop,
          tvBgRowCrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
