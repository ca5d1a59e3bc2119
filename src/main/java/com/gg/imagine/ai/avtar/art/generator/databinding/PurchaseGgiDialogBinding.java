/*
 * Binds the purchase_ggi_dialog layout to typed final fields: a checkbox, images for close,
 * purchase and footer, five TextViews, a plain View, and the ConstraintLayout root itself exposed
 * as fullview. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * nine child IDs in a fixed order, takes fullview from the root without a lookup, and constructs
 * the binding only when every lookup succeeds; otherwise it throws naming the first missing ID.
 */
package com.gg.imagine.ai.avtar.art.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gg.imagine.ai.avtar.art.generator.R;

public final class PurchaseGgiDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDontShow;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout fullview;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView purchaseButton;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLifeTime;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final View vDummy;

  private PurchaseGgiDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDontShow, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout fullview, @NonNull ImageView ivFooter,
      @NonNull ImageView purchaseButton, @NonNull TextView tvInstructions,
      @NonNull TextView tvLifeTime, @NonNull TextView tvMonthly, @NonNull TextView tvSuccess,
      @NonNull TextView tvWeekly, @NonNull View vDummy) {
    this.rootView = rootView;
    this.cbDontShow = cbDontShow;
    this.closeButton = closeButton;
    this.fullview = fullview;
    this.ivFooter = ivFooter;
    this.purchaseButton = purchaseButton;
    this.tvInstructions = tvInstructions;
    this.tvLifeTime = tvLifeTime;
    this.tvMonthly = tvMonthly;
    this.tvSuccess = tvSuccess;
    this.tvWeekly = tvWeekly;
    this.vDummy = vDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGgiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseGgiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's root view itself, which bind needs;
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.purchase_ggi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGgiDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID whose lookup just failed; for example, if tvInstructions is
    // missing, lookups stop there and tvLifeTime through vDummy are never searched.
    missingId: {
      id = R.id.cbDontShow;
      CheckBox cbDontShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShow == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root layout itself is the "fullview" view
      ConstraintLayout fullview = (ConstraintLayout) rootView;

      // The fullview cast above runs before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if later IDs are missing.
      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.purchaseButton;
      ImageView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLifeTime;
      TextView tvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTime == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.vDummy;
      // Typed as a plain View, so any view class carrying this ID satisfies the lookup.
      View vDummy = ViewBindings.findChildViewById(rootView, id);
      if (vDummy == null) {
        break missingId;
      }

      // The rootView argument and fullview are the same ConstraintLayout, so getRoot and fullview
      // return one object.
      return new PurchaseGgiDialogBinding((ConstraintLayout) rootView, cbDontShow, closeButton,
          fullview, ivFooter, purchaseButton, tvInstructions, tvLifeTime, tvMonthly, tvSuccess,
          tvWeekly, vDummy);
    }
    // getResourceName converts the failing ID into package:type/entry form for the message; the
    // NullPointerException signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
