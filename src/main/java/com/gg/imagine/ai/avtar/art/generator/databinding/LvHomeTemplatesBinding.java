/*
 * Binds the lv_home_templates layout to typed final fields: a CardView, an EasyFlipView, two
 * ImageViews and a TextView under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and delegate to bind, which checks the five child IDs in sequence and builds the binding
 * only after every one resolves; the first unresolved ID ends the search and becomes the exception
 * message.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.EasyFlipView;
import com.gg.imagine.ai.avtar.art.generator.R;

public final class LvHomeTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final EasyFlipView easyFlipView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final TextView tvTitle;

  private LvHomeTemplatesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLogo,
      @NonNull EasyFlipView easyFlipView, @NonNull ImageView ivLogo, @NonNull ImageView ivLogo2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.easyFlipView = easyFlipView;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvHomeTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvHomeTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here rather than the parent; with attachToParent true
    // the parent must be non-null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.lv_home_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvHomeTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // The variable id is overwritten before each lookup, so after a break it holds the failing ID:
    // with cvLogo present and easyFlipView missing, tvTitle is never looked up and the message
    // names easyFlipView.
    missingId: {
      id = R.id.cvLogo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.easyFlipView;
      EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // declared NonNull.
      return new LvHomeTemplatesBinding((ConstraintLayout) rootView, cvLogo, easyFlipView, ivLogo,
          ivLogo2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
