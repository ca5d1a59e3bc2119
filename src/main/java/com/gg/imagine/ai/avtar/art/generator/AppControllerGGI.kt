package com.gg.imagine.ai.avtar.art.generator

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.chaquo.python.Python
import com.chaquo.python.android.AndroidPlatform
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class AppControllerGGI : Application() {

    override fun onCreate() {
        super.onCreate()
        mGGIInstance = this
        sGGIContext = applicationContext
        Python.start(AndroidPlatform(this))
        MobileAds.initialize(this) { }

        // Restores the purchase flag; it stays false when nothing was ever stored.
        isInAppGGIPurchased = dataSavingPrefs.getBooleanGGIPrefValue(
            this,
            IS_ADS_GGI_FREE_VERSION,
            false
        )
        appOpenGGIManager = AppOpenGGIManager(this)
    }


    /**
     * Skipped entirely once ads are purchased; the frame layout is left untouched.
     */
    fun createAndGetAdaptiveAd(activity: Activity, frameLayout: FrameLayout) {
        if (!isIsInAppPurchased()) {
            val adSize = getAdSize(activity)
            loadGGIHighFloorBanner(frameLayout, getBannerAdRequest(), adSize)
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
     * density 2.75 gives 392 dp, since the integer conversion drops the fraction.
     */
    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


    private fun getBannerAdRequest(): AdRequest {
        val extras = Bundle()
        // Passed through the AdMob adapter extras, asking for a banner that collapses toward the
        // bottom.
        extras.putString("collapsible", "bottom")
        return AdRequest.Builder()
            .setHttpTimeoutMillis(6000)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    }


    /**
     * Fixed 300x250 medium rectangle. It goes through the same high-to-normal waterfall as the
     * adaptive banner.
     */
    fun createAndGGIGetBigBanner(frameLayout: FrameLayout) {
        if (!isIsInAppPurchased()) {
            val adSize = AdSize.MEDIUM_RECTANGLE
            loadGGIHighFloorBanner(frameLayout, getBannerGGIAdRequest(), adSize)
        }
    }
     /**
      * Bottom of the banner waterfall. On failure it reloads this same unit with the same request
      * and size 30 seconds later, so attempts repeat until one loads while the screen is open.
      */
     fun loadGGINormalBanner(frameLayout: FrameLayout, adRequest: AdRequest, adSize: AdSize) {
        val adView = AdView(frameLayout.context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(frameLayout.context.resources.getString(R.string.admob_banner))
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // Each attempt builds a fresh AdView. The failed one is destroyed before the next
                // tier starts, and the container receives a view only from a successful load.
                adView.destroy()
                // Posted to the container: it waits while the container is off the window and
                // never runs once the screen has closed.
                frameLayout.postDelayed({ loadGGINormalBanner(frameLayout, adRequest,adSize) }, 30000)
                Log.e("775_bannerAd", adError.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                frameLayout.addView(adView)

                Log.d("775_bannerAd", "Normal floor banner loaded")
            }
        }
    }

    /**
     * Top of the banner waterfall: high floor, then medium floor, then normal, all with the same
     * request and size.
     */
    private fun loadGGIHighFloorBanner(frameLayout: FrameLayout, adRequest: AdRequest, adSize: AdSize) {
        val adView = AdView(frameLayout.context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(frameLayout.context.resources.getString(R.string.admob_banner_hf))
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                adView.destroy()
                // Falls back to the medium-floor unit; the normal unit is reached only through the
                // medium tier.
                loadGGIMediumFloorBanner(frameLayout, adRequest,adSize)
                Log.e("775_bannerAd", adError.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                frameLayout.addView(adView)

                Log.d("775_bannerAd", "High floor banner loaded")
            }
        }
    }



     fun loadGGIMediumFloorBanner(frameLayout: FrameLayout, adRequest: AdRequest, adSize: AdSize) {
        val adView = AdView(frameLayout.context)
        adView.setAdSize(adSize)
        adView.setAdUnitId(frameLayout.context.resources.getString(R.string.admob_banner_mf))
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                adView.destroy()
                loadGGINormalBanner(frameLayout, adRequest,adSize)
                Log.e("775_bannerAd", adError.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                frameLayout.addView(adView)

                Log.d("775_bannerAd", "Medium floor banner loaded")
            }
        }
    }



    private fun getBannerGGIAdRequest(): AdRequest {
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        return AdRequest.Builder()
            .setHttpTimeoutMillis(6000)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
    }

    /**
     * Rewarded waterfall: high floor, then medium floor, then normal. When ads are purchased,
     * nothing is loaded and doOnRewardEarned is never called.
     */
    fun loadAndShowRewardedAdWithCallback(activity: Activity, doOnRewardEarned: () -> Unit) {

        // Set by the reward listener and read on dismissal, so the callback runs only if the
        // reward was earned before the ad closed.
        var accessGiven = false

        val rewardListener = OnUserEarnedRewardListener {
            accessGiven = true
            // Handle the reward.
        }
        if (!isIsInAppPurchased()) {
            // A non-cancelable full-screen transparent dialog blocks input while loading. Every
            // terminal path, either a load on any tier or the final normal failure, dismisses it.
            val progressDialog = Dialog(activity)
            progressDialog.setContentView(R.layout.layout_interstitial_ad_dialog)
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            progressDialog.show()


            val callBack = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("441_mRewardedAdTag_", "Ad dismissed fullscreen content.")
                    // Dismissal without an earned reward runs nothing.
                    if (accessGiven) {
                        doOnRewardEarned.invoke()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("441_mRewardedAdTag_", "Ad failed to show: ")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("441_mRewardedAdTag_", "Ad showed fullscreen content.")
                }
            }
            val adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build()

            RewardedAd.load(activity,activity.getString(R.string.admob_rewarded_video_ad_fragment_hf), adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("441_mRewardedAdTag_", "Failed High: ${adError.message}")



                    RewardedAd.load(activity,activity.getString(R.string.admob_rewarded_video_ad_fragment_mf), adRequest, object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("441_mRewardedAdTag_", "Failed Medium: ${adError.message}")
                            RewardedAd.load(activity,activity.getString(R.string.admob_rewarded_video_ad), adRequest, object : RewardedAdLoadCallback() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    Log.e("441_mRewardedAdTag_", "Failed Normal: ${adError.message}")
                                    // All three tiers failed; the caller's callback is not
                                    // invoked.
                                    Toast.makeText(activity, "no ads available", Toast.LENGTH_SHORT).show()
                                    progressDialog.dismiss()
                                }

                                override fun onAdLoaded(rewardedAd: RewardedAd) {
                                    Log.d("441_mRewardedAdTag_", "Normal Ad loaded.")
                                    progressDialog.dismiss()
                                    rewardedAd.fullScreenContentCallback = callBack
                                    rewardedAd.show(activity, rewardListener)
                                }
                            })
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            progressDialog.dismiss()
                            rewardedAd.fullScreenContentCallback = callBack
                            rewardedAd.show(activity, rewardListener)
                            Log.d("441_mRewardedAdTag_", "High Medium Ad loaded.")
                        }
                    })
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    progressDialog.dismiss()
                    rewardedAd.fullScreenContentCallback = callBack
                    rewardedAd.show(activity, rewardListener)
                    Log.d("441_mRewardedAdTag_", "High Reward Ad loaded.")

                }
            })
        }
    }


    companion object {

        const val PRODUCT_ID_GGI = "remove_ads"
        const val SUBSCRIPTION_ID_GGI = "premium"
        private var mGGIInstance: AppControllerGGI? = null
        private var sGGIContext: Context? = null
        var appOpenGGIManager: AppOpenGGIManager? = null

        /**
         * Updates only the in-memory flag; the stored preference is not written here.
         */
        fun setIsInAppPurchased(isInAppPurchased: Boolean) {
            isInAppGGIPurchased = isInAppPurchased
        }

        var IS_ADS_GGI_FREE_VERSION: String = "is_in_app_purchased"
        var IS_LIFE_GGI_TIME_MEMBERSHIP: String = "isLifeTimeMemberShip"

        /**
         * Every ad entry point reads this through isIsInAppPurchased() before loading anything.
         */
        var isInAppGGIPurchased: Boolean = false
        private val dataSavingPrefs = DataSavingGGIPrefs()


        /**
         * Null until onCreate has run.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AppControllerGGI? {
            return mGGIInstance
        }

        @JvmStatic
        fun isIsInAppPurchased(): Boolean {
            return isInAppGGIPurchased
        }
    }
}
