/*
 * A shared base activity for the app's screens. It connects to Google Play Billing, loads the
 * prices of the "remove_ads" in-app product and the "premium" subscription, grants or revokes the
 * ad-free state from purchase results, and launches purchase flows. It also shows an interstitial
 * ad behind a blocking dialog, trying three ad units in turn. State is shared through this class's
 * fields, the static AppControllerGGI.isInAppGGIPurchased flag and the IS_ADS_GGI_FREE_VERSION
 * preference. initGGIPurchaseClient must run before showPurchaseGGIDialog can launch a flow, and
 * before consume and refreshPurchasesInfo do anything. setAdsVisibility is the hook that
 * subclasses override to react whenever entitlement changes.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Declared open so that screens can extend it, override setAdsVisibility and
 * showInterstitialAdWithLoader, and call the billing and helper methods below.
 */
open class ParentGGIActivity : AppCompatActivity() {
    /**
     * Set in onCreate and null before it. showGGIToast and every preference read or write pass
     * this value, so none of them should run before onCreate.
     */
    var contextGGI: Context? = null
    var resourcesGGI: Resources? = null
    var extrasGGI: Bundle? = null
    var dataGGISavingPrefs: DataSavingGGIPrefs = DataSavingGGIPrefs()
    /**
     * Assigned by a subclass if it has an upgrade button. refreshPurchasesInfo hides it when the
     * lifetime membership preference is true and shows it otherwise, and it does nothing while the
     * field is null.
     */
    var ivGGIUpgrade: ImageView? = null
    /**
     * Holds the last toast so that showGGIToast can cancel it before showing the next one, which
     * keeps at most one toast of this activity on screen.
     */
    var toastGGI: Toast? = null
    /**
     * The price strings stay empty until the product detail queries in initGGIPurchaseClient
     * succeed, and showPackages passes them on exactly as they are.
     */
    var monthlyGGIPriceStr: String = ""
    var weeklyGGIPriceStr: String = ""
    var lifeTimeGGIPriceStr = ""
    /**
     * Null until initGGIPurchaseClient builds it. consume and refreshPurchasesInfo skip their work
     * while it is null, but showPurchaseGGIDialog dereferences it with !!.
     */
    var billingGGIClient: BillingClient? = null
    var purchaseGGIUpdateListener: PurchasesUpdatedListener? = null
    /**
     * Each call of initGGIPurchaseClient appends one more entry to each of these two lists.
     */
    var lifeTimeProductsSKUs: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
    var subscriptionSKUs: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
    /**
     * Both lists are null until initGGIPurchaseClient starts. They are then replaced by the lists
     * returned from the product detail queries, and showPurchaseGGIDialog reads only index 0 of
     * each.
     */
    var mySubscriptionsDetailsGGIList: MutableList<ProductDetails>? = null
    var myInAppDetailsGGIList: MutableList<ProductDetails>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contextGGI = this@ParentGGIActivity
        extrasGGI = intent.extras
        resourcesGGI = this.resources
    }

    /**
     * Does nothing by default. handlePurchase and refreshPurchasesInfo call it after the ad-free
     * state changes, so that an overriding screen can show or hide its ads.
     */
    open fun setAdsVisibility() {}

    /**
     * Builds the billing client and connects it, then chains two asynchronous queries: in-app
     * details first and subscription details only from inside the first query's success callback.
     * If the in-app query fails, the subscription prices are therefore never loaded.
     */
    fun initGGIPurchaseClient() {
        mySubscriptionsDetailsGGIList = ArrayList()
        myInAppDetailsGGIList = ArrayList()
        // Receives the results of purchase flows. Only the first product id of each purchase is
        // checked, and only "premium" or "remove_ads" purchases go on to handlePurchase. Any
        // non-OK result, such as a user cancelling, is ignored.
        purchaseGGIUpdateListener =
            PurchasesUpdatedListener { billingResult: BillingResult?, purchases: MutableList<Purchase>? ->
                if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null
                ) {
                    for (purchase in purchases) {
                        if (purchase.products[0] != null && (purchase.products[0] == "premium" || purchase.products[0] == "remove_ads")) run {
                            handlePurchase(
                                purchase
                            )
                        }
                    }
                }
            }
        // enablePendingPurchases lets the client accept purchases that are still pending.
        // handlePurchase then treats any state other than PURCHASED as not owned.
        billingGGIClient = BillingClient.newBuilder(this).setListener(purchaseGGIUpdateListener!!)
            .enablePendingPurchases().build()
        lifeTimeProductsSKUs.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads")
                .setProductType(BillingClient.ProductType.INAPP).build()
        )
        subscriptionSKUs.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId("premium")
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        // startConnection is asynchronous, so prices and dialogs appear only later, in
        // onBillingSetupFinished, and only when setup returns OK.
        billingGGIClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryProductDetailsParams1 =
                        QueryProductDetailsParams.newBuilder().setProductList(lifeTimeProductsSKUs)
                            .build()
                    billingGGIClient!!.queryProductDetailsAsync(queryProductDetailsParams1) { billingResult1: BillingResult, productDetailsList1: MutableList<ProductDetails>? ->
                        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) { // Process the result
                            myInAppDetailsGGIList = productDetailsList1
                            // Guards index 0. With an empty result the lifetime price stays at its
                            // previous value, which is empty on first load.
                            if (myInAppDetailsGGIList!!.size > 0) {
                                lifeTimeGGIPriceStr =
                                    myInAppDetailsGGIList!![0].oneTimePurchaseOfferDetails!!.formattedPrice
                            }
                            val queryProductDetailsParams2 =
                                QueryProductDetailsParams.newBuilder().setProductList(subscriptionSKUs)
                                    .build()
                            billingGGIClient!!.queryProductDetailsAsync(queryProductDetailsParams2) { billingResult2: BillingResult, productDetailsList2: MutableList<ProductDetails>? ->
                                if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK) { // Process the result
                                    mySubscriptionsDetailsGGIList = productDetailsList2
                                    if (mySubscriptionsDetailsGGIList!!.size > 0) {
                                        // The monthly price is taken from offer index 0 and the
                                        // weekly price from offer index 1, each using the first
                                        // pricing phase. showPurchaseGGIDialog uses the same
                                        // indexes, so package 2 buys the offer that fills
                                        // weeklyGGIPriceStr.
                                        monthlyGGIPriceStr =
                                            mySubscriptionsDetailsGGIList!![0].subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                                        weeklyGGIPriceStr =
                                            mySubscriptionsDetailsGGIList!![0].subscriptionOfferDetails!![1].pricingPhases.pricingPhaseList[0].formattedPrice
                                        // The purchase dialog opens on its own only when all four
                                        // conditions hold: the preference flag is true, the rating
                                        // counter is at least 2, nothing is purchased, and this
                                        // activity is a MainGGIActivity. For example, a counter
                                        // value of 1 prevents it.
                                        if (dataGGISavingPrefs.getBooleanGGIPrefValue(
                                                contextGGI,
                                                AppGGIConfig.SHOULD_GGI_SHOW_PURCHASE_DIALOG
                                            )
                                            && dataGGISavingPrefs.getIntGGIPrefValue(
                                                contextGGI,
                                                AppGGIConfig.COUNTER_FOR_GGI_FIRST_TIME_RATINGS_DIALOG
                                            ) > 1
                                            && !AppControllerGGI.isInAppGGIPurchased && contextGGI is MainGGIActivity
                                        ) {
                                            showPackages()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Nothing happens on disconnect, so the client stays disconnected until
            // initGGIPurchaseClient runs again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Passes the three price strings under fixed keys to MyGGIUtility.showPurchaseGGIDialog. Any
     * price that has not loaded yet is passed as an empty string.
     */
    fun showPackages() {
        val bundle = Bundle()
        bundle.putString("monthlyPrice", monthlyGGIPriceStr)
        bundle.putString("weeklyPrice", weeklyGGIPriceStr)
        bundle.putString("lifeTimePrice", lifeTimeGGIPriceStr)
        MyGGIUtility.showPurchaseGGIDialog(this@ParentGGIActivity, bundle)
    }

    /**
     * Turns one purchase into the stored ad-free state. PURCHASED grants it, while any other
     * state, such as PENDING, clears both the preference and the static flag.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { // Grant entitlementItemDetails to the user.
            // The preference is written and the static flag set before setAdsVisibility, so the
            // hook already sees the new state.
            dataGGISavingPrefs.setBooleanGGIPrefValue(
                contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, true
            )
            AppControllerGGI.isInAppGGIPurchased = true
            setAdsVisibility()
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The acknowledgement result code is not checked, and setAdsVisibility is simply
                // called a second time once the call returns.
                val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
                    setAdsVisibility()
                }
                billingGGIClient!!.acknowledgePurchase(
                    acknowledgePurchaseParams, acknowledgePurchaseResponseListener
                )
            }
        } else {
            dataGGISavingPrefs.setBooleanGGIPrefValue(
                contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false
            )
            AppControllerGGI.isInAppGGIPurchased = false
        }
    }

    /**
     * Asks Play for owned in-app purchases and consumes every one whose first product is
     * "remove_ads". It does not change the stored ad-free state; that changes only on a later
     * refreshPurchasesInfo.
     */
    fun consume(view: View?) {
        // Consume the owned remove_ads in-app purchase.
        if (billingGGIClient != null) {
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            billingGGIClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult: BillingResult, purchases: List<Purchase> ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process the result.
                    for (purchase in purchases) {
                        if (purchase.products[0] != null && purchase.products[0] == "remove_ads") {
                            val consumeParams =
                                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                                    .build()
                            billingGGIClient!!.consumeAsync(consumeParams) { billingResult1: BillingResult, s: String ->
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When isDialog is true, dialog must be non-null. If the focused view is an EditText attached
     * to a window, its keyboard is hidden directly; otherwise the window's soft input mode is set
     * to always hidden.
     */
    fun hideGGIKeyboard(activity: Activity, isDialog: Boolean, dialog: Dialog?) {
        val inputMethodManager =
            activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (isDialog) {
            val focusedView = dialog!!.currentFocus
            if (focusedView != null && focusedView.windowToken != null && EditText::class.java.isAssignableFrom(
                    focusedView.javaClass
                )
            ) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            } else {
                dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        } else {
            val focusedView = activity.currentFocus
            if (focusedView != null && focusedView.windowToken != null && EditText::class.java.isAssignableFrom(
                    focusedView.javaClass
                )
            ) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
            } else {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    /**
     * Rebuilds entitlement from what Play reports. It checks the in-app "remove_ads" purchase
     * first and queries subscriptions only when that check leaves the ad-free preference false.
     */
    fun refreshPurchasesInfo() {
        if (billingGGIClient != null) {
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            billingGGIClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult: BillingResult, purchases: List<Purchase> ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process the result.
                    var inAPP = false
                    for (purchase in purchases) {
                        if (purchase.products[0] != null && purchase.products[0] == "remove_ads") {
                            handlePurchase(purchase)
                            inAPP = true
                        }
                    }
                    // The lifetime flag needs both conditions. For example, a pending "remove_ads"
                    // purchase makes inAPP true, but handlePurchase cleared ad-free, so the stored
                    // flag is false.
                    dataGGISavingPrefs.setBooleanGGIPrefValue(
                        contextGGI,
                        AppControllerGGI.IS_LIFE_GGI_TIME_MEMBERSHIP,
                        inAPP && dataGGISavingPrefs.getBooleanGGIPrefValue(
                            contextGGI,
                            AppControllerGGI.IS_ADS_GGI_FREE_VERSION,
                            false
                        )
                    )
                    if (ivGGIUpgrade != null) {
                        ivGGIUpgrade!!.visibility = if (dataGGISavingPrefs.getBooleanGGIPrefValue(
                                contextGGI, AppControllerGGI.IS_LIFE_GGI_TIME_MEMBERSHIP, false
                            )
                        ) View.GONE else View.VISIBLE
                    }
                    // With no "remove_ads" purchase at all, the ad-free state is cleared here, so
                    // the subscription check below always runs in that case.
                    if (!inAPP) {
                        dataGGISavingPrefs.setBooleanGGIPrefValue(
                            contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false
                        )
                        AppControllerGGI.isInAppGGIPurchased = false
                    }
                    // This branch runs whenever the in-app stage did not leave ad-free true, and
                    // the "premium" subscription can then restore it through handlePurchase.
                    if (!dataGGISavingPrefs.getBooleanGGIPrefValue(
                            contextGGI,
                            AppControllerGGI.IS_ADS_GGI_FREE_VERSION,
                            false
                        )
                    ) {
                        val queryPurchaseParams =
                            QueryPurchasesParams.newBuilder().setProductType(
                                BillingClient.ProductType.SUBS
                            ).build()
                        billingGGIClient!!.queryPurchasesAsync(queryPurchaseParams) { billingResult1: BillingResult, purchases1: List<Purchase> ->
                            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                // Process the result.
                                var subs = false
                                for (purchase in purchases1) {
                                    if (purchase.products[0] != null && purchase.products[0] == "premium") {
                                        handlePurchase(purchase)
                                        subs = true
                                    }
                                }
                                // If no "premium" purchase is found, ad-free is cleared a final
                                // time.
                                if (!subs) {
                                    dataGGISavingPrefs.setBooleanGGIPrefValue(
                                        contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false
                                    )
                                    AppControllerGGI.isInAppGGIPurchased = false
                                }
                                // Called even when nothing is owned, so screens bring ads back
                                // after an entitlement has lapsed.
                                setAdsVisibility()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches a Play purchase flow. Package 3 buys the in-app product with an empty offer token,
     * package 2 buys subscription offer 1, and any other value buys offer 0. Both detail lists
     * must be non-empty, even for a one-type purchase; otherwise only a toast is shown.
     */
    fun showPurchaseGGIDialog(selectedPackage: Int) {
        if (mySubscriptionsDetailsGGIList != null && myInAppDetailsGGIList != null && mySubscriptionsDetailsGGIList!!.isNotEmpty() && myInAppDetailsGGIList!!.isNotEmpty()) {
            val productDetails: ProductDetails
            val offerToken: String
            var productDetailsParams: BillingFlowParams.ProductDetailsParams?


            if (selectedPackage == 3) {
                productDetails = myInAppDetailsGGIList!![0]
                offerToken = ""
                productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // to get an offer token, call ProductDetails.subscriptionOfferDetails() for a list of offers
                    .setOfferToken(offerToken).build()
            } else {
                productDetails = mySubscriptionsDetailsGGIList!![0]
                offerToken = if (selectedPackage == 2) {
                    productDetails.subscriptionOfferDetails!![1].offerToken
                } else {
                    productDetails.subscriptionOfferDetails!![0].offerToken
                }
                productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    // to get an offer token, call ProductDetails.subscriptionOfferDetails() for a list of offers
                    .setOfferToken(offerToken).build()
            }

            // A single-product flow: the list always holds exactly one ProductDetailsParams.
            val productDetailsParamsList = listOf(
                productDetailsParams
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()

            // Launch the billing flow

            billingGGIClient!!.launchBillingFlow(this, billingFlowParams)
            // Sets the shared SHOULD_SKIP_APP_OPEN flag right after the flow is launched;
            // showInterstitialAdWithLoader sets it in the same way after showing an ad.
            AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
        } else {
            showGGIToast("Packages under Process or Internet Error", Toast.LENGTH_LONG, Gravity.CENTER)
        }
    }

    /**
     * Splits the seconds with integer division and remainders. For example, 3725 gives 1 hour, 2
     * minutes and 5 seconds, which is "01:02:05". Hours are not wrapped, so 90000 gives
     * "25:00:00".
     */
    fun formatSecondsToHMS(totalSecs: Long): String {
        val hours = totalSecs / 3600
        val minutes = (totalSecs % 3600) / 60
        val seconds = totalSecs % 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Stores the display size in AppGGIConfig on every resume, so the values follow any change in
     * size between resumes.
     */
    override fun onResume() {
        super.onResume()

        // Get Device Dimensions
        val windowManager: WindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        AppGGIConfig.DEVICE_HEIGHT_GGI = size.y
        AppGGIConfig.DEVICE_WIDTH_GGI = size.x
    }


    /**
     * Makes the toolbar's home or up button close this activity. Every other item is left to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * This will return true if the active network uses wifi or mobile data
     * @param c Context of Activity
     * @return true or false
     */
    fun internetCheck(c: Context): Boolean {
        // From Android Q on, only cellular or Wi-Fi transports on the active network count, so
        // other transports such as ethernet give false. Before Q, any active network that is
        // connected or still connecting gives true.
        var result = false
        val connectivityManager =
            c.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            if (networkCapabilities != null) {
                result = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            result = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
        return result
    }


    /**
     * Cancels the previous toast first, so rapid calls replace each other instead of queueing.
     */
    fun showGGIToast(message: String, length: Int, gravity: Int) {
        if (toastGGI != null) {
            toastGGI!!.cancel()
        }

        // Built with contextGGI, so this needs onCreate to have run. The gravity is applied with
        // zero offsets.
        toastGGI = Toast.makeText(contextGGI, message, length)
        toastGGI!!.setGravity(gravity, 0, 0)

        toastGGI!!.show()
    }

    /**
     * Does nothing at all when the purchased flag is set: no ad is shown and onAdNotLoaded is not
     * called. Otherwise a blocking full-window dialog stays up while up to three ad units are
     * tried in turn. The first one that loads is shown, and onAdNotLoaded runs only after all
     * three have failed.
     */
    open fun showInterstitialAdWithLoader(
        activity: Activity,
        fullScreenContentCallback: FullScreenContentCallback?,
        onAdNotLoaded: (() -> Unit)
    ) {
        if (!AppControllerGGI.isInAppGGIPurchased) {
            // The dialog is non-cancelable and transparent over the whole window, so the user
            // cannot interact with the screen until a load succeeds or every load fails.
            val adProgressDialog = Dialog(activity).apply {
                setContentView(R.layout.layout_interstitial_ad_dialog)

                setCancelable(false)
                setCanceledOnTouchOutside(false)

                // The transparent dialog covers the whole window.
                window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }

            // One request object is reused for all three load attempts.
            val mAdRequest: AdRequest = AdRequest.Builder().build()

            InterstitialAd.load(activity,activity.getString(R.string.interstitial_hf), mAdRequest,
                object : InterstitialAdLoadCallback() {
                    // Each success path repeats the same steps: attach the caller's callback if
                    // there is one, dismiss the dialog before showing the ad, and set
                    // SHOULD_SKIP_APP_OPEN.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("779_interHighFloor_", "onAdLoaded")
                        if (fullScreenContentCallback != null)
                            interstitialAd.fullScreenContentCallback = fullScreenContentCallback

                        adProgressDialog.dismiss()
                        interstitialAd.show(activity)
                        AppGGIConfig.SHOULD_SKIP_APP_OPEN =
                            true
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Fall back to the medium floor ad unit
                        Log.e("779_interHighFloor_", loadAdError.message)
                        // The second attempt uses the interstitial_mf unit and starts only after
                        // the first unit has failed.
                        InterstitialAd.load(
                            activity, activity.getString(R.string.interstitial_mf), mAdRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    Log.i("779_interMediumFloor_", "onAdLoaded")
                                    if (fullScreenContentCallback != null)
                                        interstitialAd.fullScreenContentCallback =
                                            fullScreenContentCallback

                                    adProgressDialog.dismiss()
                                    interstitialAd.show(activity)
                                    AppGGIConfig.SHOULD_SKIP_APP_OPEN =
                                        true
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    Log.i("779_interMediumFloor_", loadAdError.message)
                                    // The third attempt uses the interstitial unit, and its
                                    // failure is the only place where onAdNotLoaded is called.
                                    InterstitialAd.load(activity,activity.getString(R.string.interstitial), mAdRequest,
                                        object : InterstitialAdLoadCallback() {
                                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                                Log.i("779_interNormal_", "onAdLoaded")
                                                if (fullScreenContentCallback != null)
                                                    interstitialAd.fullScreenContentCallback =
                                                        fullScreenContentCallback

                                                adProgressDialog.dismiss()
                                                interstitialAd.show(activity)
                                                AppGGIConfig.SHOULD_SKIP_APP_OPEN =
                                                    true
                                            }

                                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                                Log.i("779_interNormal_", loadAdError.message)
                                                // The dialog is dismissed before the caller's
                                                // fallback runs, so that fallback can show its own
                                                // UI.
                                                adProgressDialog.dismiss()
                                                onAdNotLoaded.invoke()
                                            }
                                        })
                                }
                            })
                    }
                })
        }
    }
}
