/*
 * Binds the activity_splash_ggiactivity layout, exposing an image, a progress bar and a text view
 * as final fields. inflate creates the tree and calls bind. bind finds the three children by id in
 * that order and throws, naming the first absent one, instead of returning a partial binding.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class ActivitySplashGgiactivityBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TextView tvLoadingAd;

  private ActivitySplashGgiactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ProgressBar pbWait, @NonNull TextView tvLoadingAd) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pbWait = pbWait;
    this.tvLoadingAd = tvLoadingAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashGgiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the root is added to it only after
   * inflation finishes.
   */
  @NonNull
  public static ActivitySplashGgiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_ggiactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashGgiactivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: if ivLogo and tvLoadingAd are both missing, the message
      // names ivLogo.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pbWait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tvLoadingAd;
      TextView tvLoadingAd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySplashGgiactivityBinding((ConstraintLayout) rootView, ivLogo, pbWait,
          tvLoadingAd);
    }
    // id is left at the lookup that failed and is turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
