/*
 * Robolectric tests that build MainGGIActivity or the splash and drive the ad flows through
 * AppControllerGGI and its app-open manager. They check the result through dialogs, banner
 * children and whether the app-open ad object was replaced. GGITestSupport.waitUntil covers
 * asynchronous loads, and the main looper is idled or advanced so that posted work runs.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Banners, interstitial and rewarded ads with their loader, the app-open ad on return to the app. */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {

    /**
     * The shadow of the main looper, used to run or fast-forward posted tasks.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Throws if AppControllerGGI has not created its app-open manager.
     */
    private val appOpen get() = AppControllerGGI.appOpenGGIManager!!

    @Before
    fun reset() {
        // Both flags are statics that outlive a test, so each test starts with app-open ads
        // allowed.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = false
        AppOpenGGIManager.isShowingGGIAd = false
    }

    private fun main() = Robolectric.buildActivity(MainGGIActivity::class.java).setup().get()

    @Test
    fun bannersFillTheMainScreenAndTheExitDialog() {
        val main = main()
        val banner = main.bindingGGI.activityMainContianer.adViewFrameLayout
        // The banner arrives asynchronously, hence the wait before its single child is checked.
        GGITestSupport.waitUntil { banner.childCount == 1 }
        assertTrue(banner.getChildAt(0) is AdView)

        main.onBackPressed()
        val exitFrame = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.adViewFrameLayoutExit)
        GGITestSupport.waitUntil { exitFrame.childCount == 1 }
        // The exit-dialog banner is 300x250 dp, compared in pixels through the density.
        val density = main.resources.displayMetrics.density
        assertEquals((300 * density).toInt(), exitFrame.getChildAt(0).layoutParams.width)
        assertEquals((250 * density).toInt(), exitFrame.getChildAt(0).layoutParams.height)
    }

    @Test
    fun interstitialShowsItsLoaderThenTheAdThenCallsBack() {
        val main = main()
        val events = mutableListOf<String>()
        // The trailing block records notLoaded, so the expected list also shows that path was not
        // taken.
        main.showInterstitialAdWithLoader(main, object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "shown" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        }) { events += "notLoaded" }
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        assertNotNull(loader.findViewById(R.id.progressBar))

        GGITestSupport.waitUntil { events.isNotEmpty() && events.last() == "dismissed" }
        assertEquals(listOf("shown", "dismissed"), events)
        assertFalse(loader.isShowing)
        // Showing a full-screen ad sets the skip flag, so coming back from it does not also bring
        // the app-open ad.
        assertTrue(AppGGIConfig.SHOULD_SKIP_APP_OPEN)
    }

    @Test
    fun rewardedWaterfallCallsBackAfterTheReward() {
        val main = main()
        var rewarded = 0
        AppControllerGGI.getInstance()!!.loadAndShowRewardedAdWithCallback(main) { rewarded++ }
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        // Nothing is granted while the loader is still up.
        assertEquals(0, rewarded)
        GGITestSupport.waitUntil { rewarded > 0 }
        // Advancing another second and still reading 1 shows that the callback ran once.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, rewarded)
        assertFalse(loader.isShowing)
    }

    /** True when the app-open ad was shown (used up and replaced by a new load) on the way back. */
    private fun returnToApp(main: ActivityController<MainGGIActivity>): Boolean {
        val ad = appOpen.appGGIOpenAd
        // Pausing, stopping, then restarting the same activity is the way out of and back into the
        // app.
        main.pause().stop()
        looper.idleFor(Duration.ofSeconds(1))
        main.restart().resume()
        looper.idle()
        return ad !== appOpen.appGGIOpenAd
    }

    @Test
    fun appOpenAdShowsOnReturnToTheAppUnlessPurchased() {
        GGITestSupport.startProcessLifecycle()
        val main = Robolectric.buildActivity(MainGGIActivity::class.java).setup()
        GGITestSupport.waitUntil { appOpen.isAdAvailable }
        assertTrue(returnToApp(main))
        assertTrue(appOpen.isAdAvailable)

        // With the purchase flag set, a return uses no app-open ad, the rewarded callback never
        // fires and the exit dialog gets no banner.
        AppControllerGGI.isInAppGGIPurchased = true
        assertFalse(returnToApp(main))
        var rewarded = false
        AppControllerGGI.getInstance()!!.loadAndShowRewardedAdWithCallback(main.get()) { rewarded = true }
        main.get().onBackPressed()
        val exitFrame = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.adViewFrameLayoutExit)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(rewarded)
        assertEquals(0, exitFrame.childCount)
    }

    @Test
    fun appOpenSkipsTheSplashAndOnlyOneReturnAfterTheSkipFlag() {
        // The splash's own run (its app-open ad, then on to Main) ends first; it stays the current activity.
        val splash = Robolectric.buildActivity(SplashGGIActivity::class.java).setup().get()
        GGITestSupport.waitUntil { splash.isFinishing && appOpen.isAdAvailable }
        val ad = appOpen.appGGIOpenAd
        // The resume hook is invoked directly, as a return to the app would invoke it.
        appOpen.onActivityResumed()
        looper.idle()
        assertSame(ad, appOpen.appGGIOpenAd)

        Robolectric.buildActivity(MainGGIActivity::class.java).setup()
        // With the skip flag set, one return passes without the ad and clears the flag; the next
        // return shows the ad and replaces it.
        AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
        appOpen.onActivityResumed()
        looper.idle()
        assertSame(ad, appOpen.appGGIOpenAd)
        assertFalse(AppGGIConfig.SHOULD_SKIP_APP_OPEN)
        appOpen.onActivityResumed()
        looper.idle()
        assertNotSame(ad, appOpen.appGGIOpenAd)
    }
}
