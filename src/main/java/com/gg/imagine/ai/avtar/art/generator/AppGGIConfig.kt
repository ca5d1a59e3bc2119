/*
 * Groups app-wide values in a companion object so callers read them without an instance. It holds
 * fixed string keys, mutable limits and counters, and device width and height fields that stay 0
 * until something assigns them.
 */
package com.gg.imagine.ai.avtar.art.generator

class AppGGIConfig {
    companion object {
        var SP_VIDEO_TIME_LIMIT_VALUE = "videoTimeLimitValue"
        var SP_LAST_RATING_API_GGI_DIALOG_VIEW_TIME = "lastRatingAPIDialogViewTime"
        /**
         * Two days in milliseconds: 2 × 86,400,000 = 172,800,000. The L suffix makes the value a
         * Long.
         */
        var SP_RATING_API_GGI_DIALOG_INTERVAL = 2 * 86400000L//2 days

        const val COUNTER_GGI_FOR_INTERSTITIAL_AD_FOR_SETTINGS =
            "interAdForSettingsCounter"
        var INTERSTITIAL_AD_GGI_FOR_SETTINGS_LIMIT = 1
        const val IS_FIRST_RUN_GGI_NOTIFICATIONS_PERMISSION_PROMPT_SHOWN =
            "isFirstRunNotificationsPermissionPromptShown"
        const val SHOULD_SHOW_NOTIFICATION_PERMISSION_GGI_ALERT =
            "shouldShowNotificationsPermissionAlert"
        const val SHOULD_GGI_SHOW_PURCHASE_DIALOG = "shouldShowPurchaseDialog"
        const val SHOULD_GGI_SHOW_RECORDING_TIME = "shouldShowRecordingTime"
        const val COUNTER_FOR_GGI_FIRST_TIME_RATINGS_DIALOG =
            "ratingDialogFirstTimeCounter"
        var FIRST_TIME_GGI_RATINGS_DIALOG_LIMIT = 3
        @JvmField
        var SHOULD_SKIP_APP_OPEN = false
        var DEVICE_WIDTH_GGI = 0
        var DEVICE_HEIGHT_GGI = 0
    }
 }
