/*
 * Classifies the device's active network as Wi-Fi, mobile or not connected and returns one of
 * three integer codes kept in the companion. A second method maps that code to a readable label.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Context
import android.net.ConnectivityManager

class NetworkGGIUtil {

    companion object {


        // internet connectivity check

        var TYPE_WIFIGGI = 1
        var TYPE_MOBILEGGI = 2
        var TYPE_NOT_CONNECTED_GGI = 0


        fun getConnectivityGGIStatus(context: Context): Int {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null when no network is active, which falls through to the not-connected code 0.
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (null != activeNetwork) {
                // Any other active type, such as Ethernet, also returns the not-connected code 0.
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) return TYPE_WIFIGGI
                if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) return TYPE_MOBILEGGI
            }
            return TYPE_NOT_CONNECTED_GGI
        }

        fun getConnectivityGGIStatusString(context: Context): String? {
            val conn =
                getConnectivityGGIStatus(context)
            var status: String? = null
            when (conn) {
                TYPE_WIFIGGI -> status = "Wifi enabled"
                TYPE_MOBILEGGI -> status = "Mobile data enabled"
                TYPE_NOT_CONNECTED_GGI -> status = "Not connected to Internet"
            }
            return status
        }

    }

}
