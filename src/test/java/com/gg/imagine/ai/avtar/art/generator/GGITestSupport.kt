package com.gg.imagine.ai.avtar.art.generator

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdwebui.SdWebUiStandIn
import java.net.BindException
import java.time.Duration

/** Shared set-up of the tests: the SD stand-in where R.string.u123 points, the lifecycle host, waiting. */
object GGITestSupport {

    /**
     * Starts the stand-in on the port the app's setting names, once per JVM. Retrofit picks its Android platform
     * (callbacks on the main looper, as MainGGISwapFaceActivity relies on) from java.vm.name, which is "Dalvik"
     * on a device but not under Robolectric: it is shown Dalvik while its Platform class loads.
     */
    fun startSdServer() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        try {
            SdWebUiStandIn.start(7860)
        } catch (e: BindException) {
            // Already serving for an earlier test class.
        }
    }

    /**
     * What the host does before the first activity: androidx.startup starts ProcessLifecycleOwner. It takes
     * effect for the first test of a JVM that calls it (androidx.startup keeps its first Application).
     */
    fun startProcessLifecycle() {
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.gg.imagine.ai.avtar.art.generator.androidx-startup")?.close()
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, or fails after the timeout. */
    fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Each change of the sides a flip card (front and back child) shows in the given wall-clock time: the main
     * looper's clock and which sides show, both mid-turn. The looper runs in step with the wall clock, so flips
     * timed on a thread and flips posted with a delay both come due.
     */
    fun sideChangesOf(card: ViewGroup, ms: Long): List<Pair<Long, List<Boolean>>> {
        fun sides() = (0..1).map { card.getChildAt(it).visibility == View.VISIBLE }
        val changes = ArrayList<Pair<Long, List<Boolean>>>()
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            val before = sides()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            if (sides() != before) changes.add(SystemClock.uptimeMillis() to sides())
        }
        return changes
    }
}
