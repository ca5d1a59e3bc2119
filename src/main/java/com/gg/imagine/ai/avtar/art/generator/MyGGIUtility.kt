/*
 * Holds a stored Context and, through its companion, opens the purchase dialog on top of an
 * activity, with the given Bundle as the dialog's arguments.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MyGGIUtility {
    var contextGGI: Context? = null
     /**
      * A plain method, not a constructor; its only effect is to store the context.
      */
     fun MyDGUtility(context: Context?) {
        contextGGI = context
    }

    companion object {
        fun showPurchaseGGIDialog(activityGGI: Activity?, bundle: Bundle) {
            if (activityGGI == null || activityGGI.isDestroyed) return
            val purchaseDialog = PurchaseGGIDialog.newInstance()
            purchaseDialog.arguments = bundle
            // Throws ClassCastException if the activity is not an AppCompatActivity.
            val fm =
                (activityGGI as AppCompatActivity).supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.add(purchaseDialog, "dialog")
            // Commits even after the activity has saved its state; in that case the dialog can be
            // lost if the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
