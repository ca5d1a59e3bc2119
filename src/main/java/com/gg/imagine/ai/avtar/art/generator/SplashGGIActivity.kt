/*
 * Splash screen that counts launches, checks Google Play Billing for an active ad-free purchase
 * and then either opens the main screen or asks the app-open ad manager to show its ad. Billing
 * works asynchronously: the one-time "remove_ads" query runs first, and the "premium" subscription
 * query runs only if the ad-free preference is still false afterwards. Both queries and
 * handleGGIPurchase write the same shared state, the IS_ADS_GGI_FREE_VERSION preference and
 * AppControllerGGI.isInAppGGIPurchased. A timer loop in verifyAndDGGoToMainActivity reads that
 * state, so navigation uses whatever value the billing callbacks have written by then.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide

class SplashGGIActivity : ParentGGIActivity() {

    /**
     * Counts calls to verifyAndDGGoToMainActivity. With the 1000 ms first delay and 500 ms
     * retries, the cap of 15 gives at most 1000 + 14 × 500 = 8000 ms of waiting.
     */
    var triesDGA = 0
    private lateinit var myBillingGGIClient : BillingClient
    private lateinit var tvLoadingGGIAd : TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash_ggiactivity)

        // Each launch adds one to the stored counter, so a stored 2 becomes 3 after this launch.
        val launchCount = dataGGISavingPrefs.getIntGGIPrefValue(contextGGI, AppGGIConfig.COUNTER_FOR_GGI_FIRST_TIME_RATINGS_DIALOG)
        dataGGISavingPrefs.setIntGGIPrefValue(contextGGI,AppGGIConfig.COUNTER_FOR_GGI_FIRST_TIME_RATINGS_DIALOG, launchCount + 1)


        // Purchase updates sent to this listener are ignored, so this screen learns about
        // purchases only from the two queries below.
        myBillingGGIClient = BillingClient.newBuilder(this).setListener { billingResult, list -> }
            .enablePendingPurchases()
            .build()
        // The connection finishes asynchronously, so its callbacks may run before or after the
        // first timer check.
        myBillingGGIClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult!!.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Query LTM products "remove_ads" from Google Play
                    myBillingGGIClient!!.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(), object : PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(billingResult: BillingResult,
                                                                  list: MutableList<Purchase>) {
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    var isItemPurchased = false
                                    // Only the first product ID of each purchase is compared.
                                    // Every matching purchase goes through handleGGIPurchase, so
                                    // the last match decides the ad-free preference.
                                    for (purchase in list) {
                                        if (purchase.products[0] != null) {
                                            if (purchase.products[0].equals("remove_ads")) {
                                                handleGGIPurchase(purchase)
                                                isItemPurchased = true
                                            }
                                        }
                                    }
                                    // The lifetime flag is true only if "remove_ads" matched and
                                    // handleGGIPurchase left ad-free true. For example, a pending
                                    // "remove_ads" purchase is matched, but handleGGIPurchase
                                    // writes false, so the lifetime flag is stored as false.
                                    dataGGISavingPrefs.setBooleanGGIPrefValue(contextGGI,
                                        AppControllerGGI.IS_LIFE_GGI_TIME_MEMBERSHIP,(if (isItemPurchased && dataGGISavingPrefs.getBooleanGGIPrefValue(contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false)) true else false))
                                    // With no "remove_ads" match, the ad-free state is cleared
                                    // before the subscription check, which can set it again.
                                    if (!isItemPurchased) {
                                        dataGGISavingPrefs.setBooleanGGIPrefValue(contextGGI,
                                            AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false)
                                        AppControllerGGI.isInAppGGIPurchased = false
                                    }
                                    // Query Subscription products "premium" from Google Play
                                    if (!dataGGISavingPrefs.getBooleanGGIPrefValue(contextGGI,
                                            AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false)) {
                                        // This runs only when the one-time purchase did not leave
                                        // ad-free true, so a purchased "remove_ads" skips the
                                        // subscription query.
                                        myBillingGGIClient!!.queryPurchasesAsync(
                                            QueryPurchasesParams.newBuilder()
                                                .setProductType(BillingClient.ProductType.SUBS)
                                                .build(), object : PurchasesResponseListener {
                                                override fun onQueryPurchasesResponse(
                                                    billingResult: BillingResult,
                                                    list: MutableList<Purchase>) {
                                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                        var isSubscriptionPurchased = false
                                                        for (purchase in list) {
                                                            // Checks the product list itself before reading its
                                                            // first entry.
                                                            if (purchase.products != null) {
                                                                if (purchase.products[0] != null) {
                                                                    if (purchase.products[0].equals("premium")) {
                                                                        handleGGIPurchase(purchase)
                                                                        isSubscriptionPurchased =
                                                                            true
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Without a "premium" match, ad-free is cleared. The
                                                        // lifetime-membership preference is left as written
                                                        // above.
                                                        if (!isSubscriptionPurchased) {
                                                            dataGGISavingPrefs.setBooleanGGIPrefValue(
                                                                contextGGI,
                                                                AppControllerGGI.IS_ADS_GGI_FREE_VERSION,
                                                                false)
                                                            AppControllerGGI.isInAppGGIPurchased =
                                                                false
                                                        }
                                                    }
                                                }
                                            })
                                    }
                                }
                            }
                        })
                }
            }

            // Nothing is done on disconnect, and the stored flags keep their last values.
            override fun onBillingServiceDisconnected() {
            }
        })

        val imageView = findViewById<ImageView>(R.id.ivLogo)
        Glide.with(this).load(R.drawable.splash).into(imageView)
        tvLoadingGGIAd = findViewById(R.id.tvLoadingAd)
        // Reads the static flag at creation time, which can be before the billing callbacks have
        // updated it.
        if (!AppControllerGGI.isInAppGGIPurchased) {
            tvLoadingGGIAd.visibility = View.VISIBLE
        }
        // The first navigation check runs after one second.
        Handler().postDelayed({ verifyAndDGGoToMainActivity() }, 1000)
    }

    /**
     * Keeps polling every 500 ms while the user is not marked as a purchaser, no ad has loaded yet
     * and fewer than 15 tries have been used. When any of these ends, the ad path or the main
     * screen is chosen.
     */
    private fun verifyAndDGGoToMainActivity() {
        // The pre-increment counts this call before the comparison, so calls 1 to 14 reschedule
        // and call 15 falls through.
        if(++triesDGA < 15 && !AppControllerGGI.isInAppGGIPurchased && AppControllerGGI.appOpenGGIManager!!.appGGIOpenAd == null) {
            Handler().postDelayed({ verifyAndDGGoToMainActivity() }, 500)
        } else {
            // Users who have not purchased go to the ad manager even when polling gave up with no
            // ad loaded. Purchasers go straight to the main screen.
            if (!AppControllerGGI.isInAppGGIPurchased)
                AppControllerGGI.appOpenGGIManager!!.showAdIfAvailable()
            else doGGIFunc()
        }
    }

    /**
     * Starts the main screen and finishes the splash, so Back does not return to it.
     */
    fun doGGIFunc() {
        val intent = Intent(this, MainGGIActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Turns one matched purchase into the shared ad-free state. PURCHASED sets the preference and
     * the static flag to true, and any other state sets both to false.
     */
    fun handleGGIPurchase(purchase: Purchase) {

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            dataGGISavingPrefs.setBooleanGGIPrefValue(contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, true)
            AppControllerGGI.isInAppGGIPurchased = true

            // below code line is used to check if the order is confirmed or not.
            if (!purchase.isAcknowledged) {

                // Only purchases that are not yet acknowledged are sent for acknowledgment, using
                // the purchase token.
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The acknowledgment result is ignored, and the ad-free state was already set
                // before the call.
                val acknowledgePurchaseResponseListener =
                    AcknowledgePurchaseResponseListener { }

                myBillingGGIClient!!.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener)
            }
        } else {
            // Non-PURCHASED states, such as pending, clear ad-free even if an earlier purchase in
            // the same list had set it.
            dataGGISavingPrefs.setBooleanGGIPrefValue(contextGGI, AppControllerGGI.IS_ADS_GGI_FREE_VERSION, false)
            AppControllerGGI.isInAppGGIPurchased = false
        }
    }
}
