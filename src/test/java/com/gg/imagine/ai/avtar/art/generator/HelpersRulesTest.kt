/*
 * Checks small helpers directly: per-key preference defaults and stored overrides, the
 * seconds-to-h:m:s format, the connectivity status and internet check for each transport, and the
 * keyboard hider for a focused field, a window and a dialog. Robolectric shadows set the system
 * state each helper reads.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class HelpersRulesTest {

    /**
     * This is a getter, so each access asks Robolectric for the current application instead of
     * holding one instance.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun prefsDefaultPerKeyUntilStoredAndTheExplicitDefaultBypassesThem() {
        val prefs = DataSavingGGIPrefs()
        // Keys with nothing stored get per-key defaults: -1 for this counter, 0 for the rating
        // counter, 180 for the video limit and 0 for any other long.
        assertEquals(-1, prefs.getIntGGIPrefValue(app, "interAdForSettingsCounter"))
        assertEquals(0, prefs.getIntGGIPrefValue(app, "ratingDialogFirstTimeCounter"))
        assertEquals(180L, prefs.getLongGGIPrefValue(app, "videoTimeLimitValue"))
        assertEquals(0L, prefs.getLongGGIPrefValue(app, "otherLong"))
        // These flags default to true. When the caller passes an explicit default, that value is
        // returned instead while nothing is stored.
        for (key in listOf("shouldShowRecordingTime", "shouldShowPurchaseDialog", "shouldShowNotificationsPermissionAlert")) {
            assertTrue(key, prefs.getBooleanGGIPrefValue(app, key))
            assertFalse(key, prefs.getBooleanGGIPrefValue(app, key, false))
        }
        // The ads-free flag defaults to false.
        assertFalse(prefs.getBooleanGGIPrefValue(app, AppControllerGGI.IS_ADS_GGI_FREE_VERSION))
        // Stored values win over the defaults: 0 comes back even though the default for that key
        // is -1.
        prefs.setBooleanGGIPrefValue(app, "shouldShowPurchaseDialog", false)
        prefs.setIntGGIPrefValue(app, "interAdForSettingsCounter", 0)
        assertFalse(prefs.getBooleanGGIPrefValue(app, "shouldShowPurchaseDialog"))
        assertEquals(0, prefs.getIntGGIPrefValue(app, "interAdForSettingsCounter"))
    }

    @Test
    fun formatSecondsToHMSDoesNotWrapHours() {
        val parent = ParentGGIActivity()
        // 3725 s = 1 h, 2 min, 5 s, with each part padded to two digits.
        assertEquals("01:02:05", parent.formatSecondsToHMS(3725))
        // 90000 s is 25 h, so hours are not taken modulo 24.
        assertEquals("25:00:00", parent.formatSecondsToHMS(90000))
    }

    @Test
    fun connectivityStatusAndInternetCheckPerTransport() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val parent = ParentGGIActivity()
        // Sets both the legacy NetworkInfo and the capabilities of the active network, so either
        // source the helpers read agrees.
        fun network(type: Int, transport: Int) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(transport)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
        network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals("Wifi enabled", NetworkGGIUtil.getConnectivityGGIStatusString(app))
        assertTrue(parent.internetCheck(app))
        network(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals(2, NetworkGGIUtil.getConnectivityGGIStatus(app))
        assertEquals("Mobile data enabled", NetworkGGIUtil.getConnectivityGGIStatusString(app))
        assertTrue(parent.internetCheck(app))
        network(ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET)
        // Ethernet is neither Wi-Fi nor mobile, so it gives status 0 and internetCheck is false.
        assertEquals(0, NetworkGGIUtil.getConnectivityGGIStatus(app))
        assertFalse(parent.internetCheck(app))
        // With no active network, the string reports no connection and the check is false.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("Not connected to Internet", NetworkGGIUtil.getConnectivityGGIStatusString(app))
        assertFalse(parent.internetCheck(app))
    }

    @Test
    fun hideKeyboardHidesAFocusedFieldElseForcesTheWindowHidden() {
        val main = Robolectric.buildActivity(MainGGIActivity::class.java).setup().get()
        val imm = main.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val field = main.bindingGGI.activityMainContianer.etPrompt
        shadowOf(main).setCurrentFocus(field) // what the window reports as focused
        imm.showSoftInput(field, 0)
        // With a focused view, the keyboard is hidden through the input method manager.
        main.hideGGIKeyboard(main, false, null)
        assertFalse(shadowOf(imm).isSoftInputVisible)

        shadowOf(main).setCurrentFocus(null)
        // Starting from UNSPECIFIED makes the next assertion show a change made by the helper.
        main.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        main.hideGGIKeyboard(main, false, null)
        // Masking with SOFT_INPUT_MASK_STATE drops the adjust bits, so only the state part is
        // compared.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
            main.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)

        val dialog = Dialog(main).apply { show() }
        // With true, the dialog's window is changed instead of the activity's.
        main.hideGGIKeyboard(main, true, dialog)
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
            dialog.window!!.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
    }
}
