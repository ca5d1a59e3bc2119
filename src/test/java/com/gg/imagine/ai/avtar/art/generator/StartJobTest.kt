/*
 * Launches the splash screen once as a free user and once as a purchased one. Each run checks the
 * launch counter, the ad label's visibility, and that the splash finishes into the main screen.
 * Both tests rely on state that exists before any activity is built, namely the Python instance
 * and the app-open ad manager, and the second also relies on the shared purchased flag.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.view.View
import android.widget.TextView
import com.chaquo.python.Python
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Test
    fun launcherCountsTheLaunchShowsTheAppOpenAdThenOpensMain() {
        // Both must already exist, set up by the application before the splash is built.
        assertNotNull(Python.getInstance())
        assertNotNull(AppControllerGGI.appOpenGGIManager)
        val splash = Robolectric.buildActivity(SplashGGIActivity::class.java).setup().get()
        // On this first launch the stored counter is expected to be 1.
        assertEquals(1, DataSavingGGIPrefs().getIntGGIPrefValue(splash, "ratingDialogFirstTimeCounter"))
        assertEquals(View.VISIBLE, splash.findViewById<TextView>(R.id.tvLoadingAd).visibility)

        GGITestSupport.waitUntil { splash.isFinishing }
        assertEquals(MainGGIActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The ad shown on the way out was used up and a new one is being fetched.
        GGITestSupport.waitUntil { AppControllerGGI.appOpenGGIManager!!.isAdAvailable }
    }

    @Test
    fun purchasedLaunchSkipsTheAdAndItsLabel() {
        // Set before the splash is built, so it starts with a purchased user.
        AppControllerGGI.isInAppGGIPurchased = true
        val splash = Robolectric.buildActivity(SplashGGIActivity::class.java).setup().get()
        assertEquals(View.INVISIBLE, splash.findViewById<TextView>(R.id.tvLoadingAd).visibility)
        GGITestSupport.waitUntil { splash.isFinishing }
        assertEquals(MainGGIActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
