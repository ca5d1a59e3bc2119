package com.gg.imagine.ai.avtar.art.generator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

// faceSwap's resize (1024x768 -> 512x384 asked, 170x128 uploaded) is checked in GenerationJobsTest.
// A u123 of the wrong key ("Invalid Code") is not tested: the app reads only the one committed resource.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerationRulesTest {

    @Test
    fun serverDroppingTheRequestShowsTheErrorToastAndHidesTheProgress() {
        // A zero width makes the stand-in fail the request, so the connection closes without an answer.
        val activity = startGeneration(faceSwapFilter(0), 400, 300)
        val tvCancel = activity.findViewById<View>(R.id.tvCancel)
        GGITestSupport.waitUntil(30000) { tvCancel.visibility == View.GONE }
        assertEquals("Error happened!, Check internet and try again", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pbProgress).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvProgress).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivResult).visibility)
    }
}
