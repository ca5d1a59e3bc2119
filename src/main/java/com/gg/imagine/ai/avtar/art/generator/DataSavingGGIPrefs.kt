/*
 * Reads and writes single values by key in one private SharedPreferences file, for strings, ints,
 * longs and booleans. Each method takes a Context and reopens the file through it. It also stores
 * the Context, the preferences and the editor in the instance fields, so those fields hold
 * whatever the last call left there. Setters commit synchronously and return whether the write
 * succeeded. When a key is missing, getters fall back to a default that some methods choose by
 * key.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Context
import android.content.SharedPreferences

class DataSavingGGIPrefs {
    //Shared Preference code..
    private val PREF_NAME_GGI = "GGI_ImagesAI_Pref"
    /**
     * Overwritten by every get and set call before use, so its value between calls means nothing
     * to the methods here.
     */
    var _contextGGI: Context? = null
    var prefGGI: SharedPreferences? = null
    var editorGGI: SharedPreferences.Editor? = null
    var PRIVATE_MODE_GGI = Context.MODE_PRIVATE
    fun setStringPrefGGIValue(
        context: Context,
        name: String?,
        value: String?
    ): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        editorGGI = prefGGI!!.edit()
        editorGGI!!.putString(name, value)
        // commit() blocks until the write is done and returns false if it could not be saved.
        return editorGGI!!.commit()
    }

    fun getStringPrefValue(context: Context, name: String?, nullValue: String?): String? {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        return prefGGI!!.getString(name, nullValue)
    }

    fun getIntGGIPrefValue(context: Context?, name: String?): Int {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        var defaultValue = 0
        // Only this key defaults to -1 when unset; every other missing int key reads as 0.
        if (name == AppGGIConfig.COUNTER_GGI_FOR_INTERSTITIAL_AD_FOR_SETTINGS) {
            defaultValue = -1
        }
        return prefGGI!!.getInt(name, defaultValue)
    }

    fun setIntGGIPrefValue(context: Context?, name: String?, value: Int): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        editorGGI = prefGGI?.edit()
        editorGGI?.putInt(name, value)
        return editorGGI!!.commit()
    }

    fun getLongGGIPrefValue(context: Context?, name: String?): Long {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        var defaultValue: Long = 0
        // A missing video time limit reads as 60 * 3 = 180; any other missing long key reads as 0.
        if (name == AppGGIConfig.SP_VIDEO_TIME_LIMIT_VALUE) {
            defaultValue = (60 * 3).toLong()
        }
        return prefGGI!!.getLong(name, defaultValue)
    }

    fun setLongGGIPrefValue(context: Context?, name: String?, value: Long): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        editorGGI = prefGGI?.edit()
        editorGGI?.putLong(name, value)
        return editorGGI!!.commit()
    }

    fun setBooleanGGIPrefValue(
        context: Context?,
        name: String?,
        value: Boolean
    ): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        editorGGI = prefGGI?.edit()
        editorGGI?.putBoolean(name, value)
        return editorGGI!!.commit()
    }

    fun getBooleanGGIPrefValue(context: Context?, name: String?): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        // These three keys read as true until something stores false; any other missing key reads
        // as false.
        val defaultValue = when (name) {
            AppGGIConfig.SHOULD_GGI_SHOW_RECORDING_TIME,
            AppGGIConfig.SHOULD_GGI_SHOW_PURCHASE_DIALOG,
            AppGGIConfig.SHOULD_SHOW_NOTIFICATION_PERMISSION_GGI_ALERT -> true
            else -> false
        }
        return prefGGI!!.getBoolean(name, defaultValue)
    }

    /**
     * Overload where the caller supplies the default, so the per-key defaults of the method above
     * do not apply.
     */
    fun getBooleanGGIPrefValue(
        context: Context?,
        prefname: String?,
        defValue: Boolean
    ): Boolean {
        _contextGGI = context
        prefGGI = _contextGGI!!.getSharedPreferences(PREF_NAME_GGI, PRIVATE_MODE_GGI)
        return prefGGI!!.getBoolean(prefname, defValue)
    }

}
