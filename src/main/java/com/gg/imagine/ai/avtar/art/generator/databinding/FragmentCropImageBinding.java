/*
 * Binds the fragment_crop_image layout, giving typed final fields for fourteen views: a frame
 * layout, two linear layouts, a text view, two image buttons, a CropImageView from the
 * simplecropview package, two edit texts, three images, a recycler view and a spinner. inflate
 * builds the tree and hands its root to bind, which can also be called on an existing root. bind
 * checks the children in field order and builds the binding only when all fourteen are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

import simplecropview.CropImageView;

public final class FragmentCropImageBinding implements ViewBinding {
  /**
   * Root of the tree; it is private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayout;

  @NonNull
  public final LinearLayout btnDo;

  /**
   * Typed as TextView, so the layout's element under buttonDone must be a TextView or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final ImageButton buttonRotateLeft;

  @NonNull
  public final ImageButton buttonRotateRight;

  /**
   * The simplecropview class, so the layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final CropImageView cropImageView;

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
   * Looked up with the id layout_root, just as rvCropFragment uses rv_crop_fragment; these field
   * names and resource ids differ in form.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView rvCropFragment;

  @NonNull
  public final Spinner spGender;

  /**
   * Private; bind calls it only after all fourteen lookups succeed.
   */
  private FragmentCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayout, @NonNull LinearLayout btnDo,
      @NonNull TextView buttonDone, @NonNull ImageButton buttonRotateLeft,
      @NonNull ImageButton buttonRotateRight, @NonNull CropImageView cropImageView,
      @NonNull EditText etNegativePrompt, @NonNull EditText etPositivePrompt,
      @NonNull ImageView ivAdTv, @NonNull ImageView ivBG, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutRoot, @NonNull RecyclerView rvCropFragment,
      @NonNull Spinner spGender) {
    this.rootView = rootView;
    this.adViewFrameLayout = adViewFrameLayout;
    this.btnDo = btnDo;
    this.buttonDone = buttonDone;
    this.buttonRotateLeft = buttonRotateLeft;
    this.buttonRotateRight = buttonRotateRight;
    this.cropImageView = cropImageView;
    this.etNegativePrompt = etNegativePrompt;
    this.etPositivePrompt = etPositivePrompt;
    this.ivAdTv = ivAdTv;
    this.ivBG = ivBG;
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.rvCropFragment = rvCropFragment;
    this.spGender = spGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; the caller's flag
    // decides attaching below.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The fourteen checks share one id variable, and setting it before each lookup is what lets
      // the failure path name the right view.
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

      id = R.id.buttonDone;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonRotateLeft;
      ImageButton buttonRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateLeft == null) {
        break missingId;
      }

      id = R.id.buttonRotateRight;
      ImageButton buttonRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateRight == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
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

      id = R.id.rv_crop_fragment;
      RecyclerView rvCropFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvCropFragment == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not itself a ConstraintLayout.
      return new FragmentCropImageBinding((ConstraintLayout) rootView, adViewFrameLayout, btnDo,
          buttonDone, buttonRotateLeft, buttonRotateRight, cropImageView, etNegativePrompt,
          etPositivePrompt, ivAdTv, ivBG, ivBack, layoutRoot, rvCropFragment, spGender);
    }
    // Reached only by a break; for example, if spGender is the only missing view, all thirteen
    // earlier checks pass and id names spGender here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
