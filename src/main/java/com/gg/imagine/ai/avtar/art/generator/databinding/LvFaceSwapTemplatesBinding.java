/*
 * Binds the lv_face_swap_templates layout, a ConstraintLayout root holding a CardView and an
 * ImageView, to typed final fields. The inflate overloads build the hierarchy and pass its root to
 * bind; bind can also wrap a view inflated elsewhere, and either way it returns a binding only
 * when both children are found.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class LvFaceSwapTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final ImageView ivLogo;

  private LvFaceSwapTemplatesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLogo,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvFaceSwapTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvFaceSwapTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below means the view handed to bind is always
    // the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.lv_face_swap_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvFaceSwapTemplatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvLogo;
      // Lookups run in this order, so if both cvLogo and ivLogo are absent the exception names
      // cvLogo.
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even when
      // every child ID was found.
      return new LvFaceSwapTemplatesBinding((ConstraintLayout) rootView, cvLogo, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
