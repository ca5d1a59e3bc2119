/*
 * Shows a full-screen offer of weekly, monthly and lifetime packages, with price strings passed in
 * as fragment arguments. onCreateDialog reads those arguments before onCreateView builds the
 * views, so the labels can include the prices. Tapping a package stores its code and highlights it
 * through setBGDrawable, and the purchase button passes that code to the host ParentGGIActivity. A
 * "don't show" checkbox opens as the inverse of the SHOULD_GGI_SHOW_PURCHASE_DIALOG preference and
 * is written back on each dismiss().
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

class PurchaseGGIDialog : DialogFragment() {

  var monthlyGGIPriceStr: String? = null
  var weeklyGGIPriceStr: String? = null
  var lifeGGITimePriceStr: String? = null
  var tvGGIHeader: TextView? = null
  var tvGGIMonthly: TextView? = null
  var tvGGIWeekly: TextView? = null
  var tvGGILifeTime: TextView? = null
  var tvGGISuccess: TextView? = null
  var cbDontGGIShow: CheckBox? = null
  /**
   * Package code: 1 is monthly, 2 is weekly and 3 is lifetime. The -1 is replaced by 3 before the
   * view is returned.
   */
  var selectedGGIPackage = -1
  val dataSavingGGIPrefs = DataSavingGGIPrefs()


  companion object {
    fun newInstance(): PurchaseGGIDialog {
      return PurchaseGGIDialog()
    }
  }

  /**
   * Runs as the dialog is shown and stretches its window to fill the screen. A null window makes
   * the !! throw.
   */
  override fun onStart() {
    super.onStart()
    val dialog: Dialog? = dialog
    if (dialog != null) {
      val window = dialog.window
      window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
  }


  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = activity?.let { Dialog(it) }
    dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val window = dialog.window
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // requireArguments throws if the fragment has no arguments. A missing key gives null, which
    // the label later prints as the text "null".
    monthlyGGIPriceStr = requireArguments().getString("monthlyPrice")
    weeklyGGIPriceStr = requireArguments().getString("weeklyPrice")
    lifeGGITimePriceStr = requireArguments().getString("lifeTimePrice")
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val view: View = inflater.inflate(R.layout.purchase_ggi_dialog, container, false)
    tvGGIMonthly = view.findViewById(R.id.tvMonthly)
    tvGGIWeekly = view.findViewById(R.id.tvWeekly)
    tvGGILifeTime = view.findViewById(R.id.tvLifeTime)
    tvGGISuccess = view.findViewById(R.id.tvSuccess)
    // Text size is a fraction of the device width. For example, a width of 1080 gives 13.5, and
    // setTextSize's default unit is sp.
    tvGGIMonthly!!.textSize = AppGGIConfig.DEVICE_WIDTH_GGI / 80.0f
    tvGGIWeekly!!.textSize = AppGGIConfig.DEVICE_WIDTH_GGI / 80.0f
    tvGGILifeTime!!.textSize = AppGGIConfig.DEVICE_WIDTH_GGI / 80.0f
    tvGGIMonthly!!.text = "Monthly\n$monthlyGGIPriceStr"
    tvGGIWeekly!!.text = "Weekly\n$weeklyGGIPriceStr"

    tvGGILifeTime!!.text = "Lifetime\n$lifeGGITimePriceStr"
    val closeButton: ImageView = view.findViewById(R.id.closeButton)
    cbDontGGIShow = view.findViewById(R.id.cbDontShow)
    val btnPurchase: ImageView = view.findViewById(R.id.purchaseButton)
    // The checkbox shows the opposite of the stored flag, so checked means the dialog should not
    // appear again.
    cbDontGGIShow!!.isChecked =
      !DataSavingGGIPrefs().getBooleanGGIPrefValue(context, AppGGIConfig.SHOULD_GGI_SHOW_PURCHASE_DIALOG)

    closeButton.setOnClickListener {
      dismiss()
    }

    btnPurchase.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.purchase_ggi_button_animation))

    btnPurchase.setOnClickListener {
      // Dismissing first saves the checkbox state. The cast throws unless the host activity is a
      // ParentGGIActivity.
      dismiss()
      (activity as ParentGGIActivity).showPurchaseGGIDialog(selectedGGIPackage)
    }
    tvGGIMonthly!!.setOnClickListener {
      selectedGGIPackage = 1
      setBGDrawable(tvGGIMonthly)
    }

    tvGGIWeekly!!.setOnClickListener {
      selectedGGIPackage = 2
      setBGDrawable(tvGGIWeekly)
    }
    tvGGILifeTime!!.setOnClickListener {
      selectedGGIPackage = 3
      setBGDrawable(tvGGILifeTime)
    }
    // Lifetime is preselected, so the purchase button sends 3 when no package is tapped.
    selectedGGIPackage = 3
    setBGDrawable(tvGGILifeTime)

    // A buyer who is not a lifetime member loses the weekly and monthly choices and sees the
    // success text instead. Lifetime stays visible.
    if (AppControllerGGI.isInAppGGIPurchased && !dataSavingGGIPrefs.getBooleanGGIPrefValue(context, AppControllerGGI.IS_LIFE_GGI_TIME_MEMBERSHIP, false)) {
      tvGGIMonthly!!.visibility = View.GONE
      tvGGIWeekly!!.visibility = View.GONE
      tvGGISuccess!!.visibility = View.VISIBLE
    } else {
      tvGGIMonthly!!.visibility = View.VISIBLE
      tvGGIWeekly!!.visibility = View.VISIBLE
      tvGGISuccess!!.visibility = View.GONE
    }

    return view
  }

  /**
   * Resets all three packages to the inactive background, then marks tv active. tv must be
   * non-null.
   */
  private fun setBGDrawable(tv: TextView?) {
    tvGGIWeekly!!.setBackgroundResource(R.drawable.ic_package_inactive)
    tvGGIMonthly!!.setBackgroundResource(R.drawable.ic_package_inactive)
    tvGGILifeTime!!.setBackgroundResource(R.drawable.ic_package_inactive)
    tv!!.setBackgroundResource(R.drawable.ic_package_active)
  }

  /**
   * Saves the inverted checkbox state on every call, and both buttons make this call.
   */
  override fun dismiss() {
    super.dismiss()
    dataSavingGGIPrefs.setBooleanGGIPrefValue(context, AppGGIConfig.SHOULD_GGI_SHOW_PURCHASE_DIALOG, !cbDontGGIShow!!.isChecked)
  }
}
