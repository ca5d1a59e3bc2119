/*
 * Binds the exit_dialog layout so its frame layout and four text views are reached through final
 * fields rather than lookups. inflate builds the tree from that layout and passes the root to
 * bind, which also accepts any root that is already built. bind requires all five children, checks
 * them in field order and throws on the first one it cannot find, so a returned binding never
 * holds a null view.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewFrameLayoutExit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoYou;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvRate;

  /**
   * Private; only bind creates instances, once all five views are found.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewFrameLayoutExit, @NonNull TextView tvCancel,
      @NonNull TextView tvDoYou, @NonNull TextView tvExit, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.adViewFrameLayoutExit = adViewFrameLayoutExit;
    this.tvCancel = tvCancel;
    this.tvDoYou = tvDoYou;
    this.tvExit = tvExit;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // addView is called on parent here, so a true flag with a null parent fails at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If several ids are missing, only the first in this sequence reaches the message; for
      // example, with tvCancel and tvRate both absent, the message names tvCancel.
      id = R.id.adViewFrameLayoutExit;
      FrameLayout adViewFrameLayoutExit = ViewBindings.findChildViewById(rootView, id);
      if (adViewFrameLayoutExit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDoYou;
      TextView tvDoYou = ViewBindings.findChildViewById(rootView, id);
      if (tvDoYou == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ExitDialogBinding((ConstraintLayout) rootView, adViewFrameLayoutExit, tvCancel,
          tvDoYou, tvExit, tvRate);
    }
    // getResourceName turns the id of the failed lookup into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
