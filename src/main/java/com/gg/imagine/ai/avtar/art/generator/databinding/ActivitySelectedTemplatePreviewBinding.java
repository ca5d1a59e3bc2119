/*
 * Gives typed, direct access to the views of the activity_selected_template_preview layout: a
 * frame layout, an inner constraint layout, an EasyFlipView, four images and two text views.
 * inflate builds the tree and hands its root to bind, while bind alone serves a tree that already
 * exists. bind checks the nine child ids one after another and builds the object only if each is
 * present. The first absent id ends the checks and is reported in the thrown exception.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.EasyFlipView;
import com.gg.imagine.ai.avtar.art.generator.R;

public final class ActivitySelectedTemplatePreviewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Declared with the app's own EasyFlipView type, so the element under this id must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EasyFlipView easyFlipView;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNext;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ActivitySelectedTemplatePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayout, @NonNull ConstraintLayout clHeader,
      @NonNull EasyFlipView easyFlipView, @NonNull ImageView ivBG, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogo2, @NonNull TextView tvHeader,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.adViewFrameLayout = adViewFrameLayout;
    this.clHeader = clHeader;
    this.easyFlipView = easyFlipView;
    this.ivBG = ivBG;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.tvHeader = tvHeader;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the code below attaches it by hand, and only
    // when asked to.
    View root = inflater.inflate(R.layout.activity_selected_template_preview, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedTemplatePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adViewFrameLayout;
      FrameLayout adViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.easyFlipView;
      EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout fails this cast, after all nine children have been
      // found.
      return new ActivitySelectedTemplatePreviewBinding((ConstraintLayout) rootView,
          adViewFrameLayout, clHeader, easyFlipView, ivBG, ivBack, ivLogo, ivLogo2, tvHeader,
          tvNext);
    }
    // Reached only through a break, with id left on the lookup that came back null;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
