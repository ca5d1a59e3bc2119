/*
 * Binds the activity_prompts layout to an object whose final fields point straight at its frame
 * layout, two edit texts, three images, two linear layouts and a text view. inflate builds the
 * tree from that layout and passes its root to bind, and bind can also be called on a root built
 * elsewhere. bind looks up each required child by id and constructs the binding only when every
 * lookup succeeds. Otherwise it throws, naming the first id it could not find.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class ActivityPromptsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayout;

  @NonNull
  public final LinearLayout btnDo;

  @NonNull
  public final EditText etNegativePrompt;

  @NonNull
  public final EditText etPositivePrompt;

  @NonNull
  public final ImageView ivAdTv;

  @NonNull
  public final ImageView ivBG;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under the id layout_root, so this field's name differs in form from its resource id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvHeader;

  /**
   * Only bind calls this, and only after every view has been found, which is what lets each field
   * be marked non-null.
   */
  private ActivityPromptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayout, @NonNull LinearLayout btnDo,
      @NonNull EditText etNegativePrompt, @NonNull EditText etPositivePrompt,
      @NonNull ImageView ivAdTv, @NonNull ImageView ivBG, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adViewFrameLayout = adViewFrameLayout;
    this.btnDo = btnDo;
    this.etNegativePrompt = etNegativePrompt;
    this.etPositivePrompt = etPositivePrompt;
    this.ivAdTv = ivAdTv;
    this.ivBG = ivBG;
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityPromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout parameters, while
    // the step below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_prompts, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent the earliest one is reported;
      // with btnDo and tvHeader both missing, the message names btnDo.
      id = R.id.adViewFrameLayout;
      FrameLayout adViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnDo;
      LinearLayout btnDo = ViewBindings.findChildViewById(rootView, id);
      if (btnDo == null) {
        break missingId;
      }

      id = R.id.etNegativePrompt;
      EditText etNegativePrompt = ViewBindings.findChildViewById(rootView, id);
      if (etNegativePrompt == null) {
        break missingId;
      }

      id = R.id.etPositivePrompt;
      EditText etPositivePrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPositivePrompt == null) {
        break missingId;
      }

      id = R.id.ivAdTv;
      ImageView ivAdTv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTv == null) {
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

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast only succeeds if the root itself is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPromptsBinding((ConstraintLayout) rootView, adViewFrameLayout, btnDo,
          etNegativePrompt, etPositivePrompt, ivAdTv, ivBG, ivBack, layoutRoot, tvHeader);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
