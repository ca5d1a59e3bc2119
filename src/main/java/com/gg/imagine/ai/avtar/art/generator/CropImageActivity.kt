/*
 * Shows a full-screen crop step for a chosen filter and then routes onward. onCreate decodes the
 * filter from its JSON extra and adds CropImageFragment with the image URI and the filter's API
 * type. onCroppingFinished sends face-and-pose filters to PromptsActivity. Any other type goes to
 * MainGGISwapFaceActivity, directly when purchased or through a rewarded ad. Back leads to
 * MainGGIActivity.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.Gson

class CropImageActivity : ParentGGIActivity() {
    var clickedAIFilter: AIFilter? = null
    var clickedAIFilterStr: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_crop_image)
        // Both the raw JSON and the decoded object are kept, because the string is forwarded
        // unchanged to the next screen.
        clickedAIFilterStr = extrasGGI!!.getString("clickedAIFilter")
        clickedAIFilter =
            Gson().fromJson(clickedAIFilterStr, AIFilter::class.java)
        // A recreated activity gets its crop fragment back from the saved state, so it is added once.
        if (savedInstanceState == null) {
            // Create a new FragmentTransaction
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            // Add the crop fragment to the layout
            fragmentTransaction.add(
                R.id.clMain,
                CropImageFragment(extrasGGI!!.getParcelable<Uri>("uri"), clickedAIFilter!!.filterModelAPIType), ""
            ).commit()
        }

    }

    fun moveToImageGeneration(){
        val intent = Intent(contextGGI, MainGGISwapFaceActivity::class.java)
        intent.putExtra("clickedAIFilter", extrasGGI!!.getString("clickedAIFilter"))
        startActivity(intent)
    }

    fun onCroppingFinished(){
        // Only FACE_N_POSE filters go to the prompts screen; every other type skips it.
        if(clickedAIFilter!!.filterModelAPIType==FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE){
            val intent = Intent(contextGGI, PromptsActivity::class.java)
            intent.putExtra("clickedAIFilter", clickedAIFilterStr)
            startActivity(intent)
        }else{
            if(AppControllerGGI.isInAppGGIPurchased){
                //move to main image generation
                moveToImageGeneration()
            }else{
                if (internetCheck(contextGGI!!)) {
                    // The bound reference to moveToImageGeneration is handed to the ad call as its
                    // callback, so here navigation only happens through the ad flow.
                    AppControllerGGI.getInstance()!!.loadAndShowRewardedAdWithCallback(this@CropImageActivity, ::moveToImageGeneration)
                }else{
                    showGGIToast(
                        "No Internet Available!",
                        Toast.LENGTH_LONG,
                        Gravity.CENTER
                    )
                }
            }
        }
    }

    /**
     * Back is routed through close() instead of the default finish.
     */
    override fun onBackPressed() {
        close()
    }

    fun close() {
        val intent = Intent(this, MainGGIActivity::class.java)
        // If MainGGIActivity is already in the task, CLEAR_TOP with SINGLE_TOP reuses it and
        // clears the activities above it, including this one, rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

}
