/*
 * Runs one AI image job for a filter chosen on an earlier screen and shows the result. onCreate
 * parses the filter from the launch extras, starts a timer-driven progress display and calls
 * faceSwap. faceSwap loads a local photo, fixes its EXIF rotation, shrinks and base64-encodes it,
 * then on an IO coroutine builds either a txt2img body through a Python module or an img2img body
 * from a bundled target image, and enqueues it with Retrofit. The response callback decodes the
 * first returned image into currentGGIBitmap and wires the share, download and watermark controls.
 * Saving and sharing both read currentGGIBitmap and add the watermark while its view is visible,
 * so they need a finished response first.
 */
package com.gg.imagine.ai.avtar.art.generator

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.chaquo.python.PyObject
import com.chaquo.python.Python
import com.gg.imagine.ai.avtar.art.generator.databinding.ActivityMainFaceSwapContianerBinding
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Screen state lives in fields shared by the UI thread, the timer thread and the network callback;
 * faceSwap writes the progress fields and the timer's posted runnable reads them on the main
 * thread.
 */
class MainGGISwapFaceActivity : ParentGGIActivity() {

    private lateinit var bindingGGI: ActivityMainFaceSwapContianerBinding
    /**
     * Main-looper handler through which the timer thread posts its updates, so progress fields and
     * views are touched on the UI thread.
     */
    private var handler: Handler? = null
    /**
     * Cancelled when progress reaches 100, when the request ends with or without success, and in
     * onDestroy; a java.util.Timer cannot be scheduled again after cancel, so this screen runs one
     * progress cycle.
     */
    private val progressTimer = Timer()
    private var progress = 0
    /**
     * Expected job length in milliseconds, because the timer divides elapsed milliseconds by it:
     * with 200000, progress reaches 100 after 200 seconds.
     */
    private var timeFactor = 200000

    /**
     * Read by downloadImage after a successful save: the back-press dialog sets it true so the
     * screen closes, and the download button sets it false so the screen stays.
     */
    var shouldExitAfterSaveToGallery = false
    /**
     * totalTimeRequired and startingTime stay 0 until faceSwap sets them; the timer skips its
     * update for either while it is 0, so progress stays 0 and there is no division by zero.
     */
    private var totalTimeRequired: Int = 0
    private var timeConsumed: Long = 0
    private var startingTime = 0L
    lateinit var aiFilter: AIFilter
    /**
     * Set only in the response callback; the share and download listeners that read it are
     * attached in that same callback, after the assignment.
     */
    lateinit var currentGGIBitmap: Bitmap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        bindingGGI = ActivityMainFaceSwapContianerBinding.inflate(layoutInflater)
        setContentView(bindingGGI.root)

        val gson = Gson()
        // The filter arrives as a JSON string in the launch extras; a null extras bundle throws
        // here.
        aiFilter = gson.fromJson(extrasGGI!!.getString("clickedAIFilter"), AIFilter::class.java)

        handler = Handler(Looper.getMainLooper())

        Glide.with(this).load(aiFilter.logoIDOriginal).into(bindingGGI.ivLogo)

        // Starts the first flip; the listener below keeps the card turning.
        bindingGGI.easyFlipView.flipTheView()
        // Each completed flip posts another flip to the card 2 seconds later, so the card keeps
        // turning until the view is hidden or leaves the window with the screen.
        bindingGGI.easyFlipView.setOnFlipListener { easyFlipView, newCurrentSide ->
            if (bindingGGI.easyFlipView.visibility == View.VISIBLE) {
                bindingGGI.easyFlipView.postDelayed({
                    bindingGGI.easyFlipView.flipTheView()
                }, 2000)
            }
        }



        // Every 200 ms, after a first delay of 200 ms, the timer posts an update to the main
        // thread. Example: 50000 ms after startingTime with totalTimeRequired 200000, progress =
        // 50000 * 100 / 200000 = 25 and the text reads "Progress: 25 %".
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                handler!!.post {
                    if (startingTime > 0) {
                        timeConsumed = System.currentTimeMillis() - startingTime
                    }

                    if (totalTimeRequired > 0) {
                        progress =
                            ((timeConsumed * 100) / totalTimeRequired).toInt()
                    }


                    //Progress
                    if (progress >= 100) {
                        progress = 100
                        progressTimer.cancel()
                        bindingGGI.tvProgress.text = "Finalizing..."
                    } else {
                        bindingGGI.tvProgress.text = "Progress: $progress %"
                        bindingGGI.pbProgress.progress = progress
                    }
                }
            }
        }, 200L, 200L)


        // Purchasers see no banner and no ad markers on the share and download buttons; others get
        // a banner loaded into the frame.
        if (AppControllerGGI.isInAppGGIPurchased) {
            bindingGGI.adViewFrameLayout.visibility = View.GONE
            bindingGGI.ivAdTvShare.visibility = View.GONE
            bindingGGI.ivAdTvDownload.visibility = View.GONE
        } else {
            AppControllerGGI.getInstance()?.createAndGGIGetBigBanner(bindingGGI.adViewFrameLayout)
        }


        // faceSwap does not read its View argument, so a throwaway View lets the job start as soon
        // as the screen is created.
        val fakeDownloadViewInstance = View(contextGGI)
        faceSwap(fakeDownloadViewInstance)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread so it no longer posts updates to the views of a destroyed screen.
        progressTimer.cancel()
    }

    /**
     * Content URI of the last shared cache file; written by saveAndGGIShareImage.
     */
    lateinit var savedImageGGIUri: Uri
    /**
     * Writes the image as a JPEG into one fixed cache file, overwriting the previous share, then
     * hands a FileProvider URI to a send intent. The authority packageName + ".provider" must be
     * declared in the manifest with a path covering this cache folder, or getUriForFile throws.
     */
    private fun saveAndGGIShareImage(image: Bitmap) {
        //Creating cache file for sharing image to any platform
        val imagesFolder = File(cacheDir, "AIPhotoGenerator")
        try {
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "temp_shared_image.jpg")
            val stream = FileOutputStream(file)
            // While the watermark view is visible the shared copy carries it; once the view is
            // hidden, by purchase or after a rewarded ad, the raw bitmap is written.
            if (bindingGGI.clWaterMark.visibility == View.GONE) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            } else {
                drawWatermark(image)!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }

            stream.flush()
            stream.close()
            savedImageGGIUri =
                FileProvider.getUriForFile(this, "$packageName.provider", file)

            //Sharing image
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, savedImageGGIUri)
                // The read grant lets the receiving app open the content URI without any storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/jpg"
            }

            AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
            startActivity(shareIntent)
        } catch (e: IOException) {
            Log.d(
                ContentValues.TAG,
                "IOException while trying to write file for sharing: " + e.message
            )
        }
    }

    /**
     * Back does nothing while tvCancel is visible, that is, while a request is running. Once a
     * result is shown, back asks whether to save it first, since the image is held only in memory;
     * with no result it returns to the main screen.
     */
    override fun onBackPressed() {
        if (bindingGGI.tvCancel.visibility == View.GONE) {
            if (bindingGGI.llDownload.visibility == View.VISIBLE) {
                var title = "Download"
                if (!AppControllerGGI.isInAppGGIPurchased) {
                    title = "Download (Ad)"
                }
                AlertDialog.Builder(this)
                    .setTitle("Download Image?")
                    .setMessage("If you close, You can not access this image again.")
                    .setNegativeButton("Close") { dialog, which ->
                        dialog.dismiss()
                        finishActivity()
                    }
                    .setPositiveButton(title) { dialog, which ->
                        dialog.dismiss()
                        // Both the paid path and the rewarded-ad path set
                        // shouldExitAfterSaveToGallery first, so a successful save then leaves the
                        // screen.
                        if (AppControllerGGI.isInAppGGIPurchased) {
                            shouldExitAfterSaveToGallery = true
                            askPermissionForDownloadToGallery()
                        } else {
                            if (internetCheck(contextGGI!!)) {
                                AppControllerGGI.getInstance()!!
                                    .loadAndShowRewardedAdWithCallback(this) {
                                        shouldExitAfterSaveToGallery = true
                                        askPermissionForDownloadToGallery()
                                    }
                            } else {
                                // Without a connection the rewarded ad is not attempted, so
                                // nothing is saved and the dialog is already gone.
                                showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
                            }
                        }
                    }
                    .show()
            } else {
                finishActivity()
            }
        }
    }

    /**
     * Returns to MainGGIActivity with CLEAR_TOP and SINGLE_TOP: when that activity is already
     * below in the task, everything above it, including this screen, is removed and the existing
     * instance is reused.
     */
    fun finishActivity() {
        val intent = Intent(this, MainGGIActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    fun shareGGIImageUri() {
        if (currentGGIBitmap != null) {
            saveAndGGIShareImage(currentGGIBitmap)
        } else {
            showGGIToast("No image found to share!", Toast.LENGTH_LONG, Gravity.CENTER)
        }
    }

    /**
     * Retrofit endpoints resolved against the base URL from RetrofitClientInstance; both POST
     * calls take a prebuilt JSON body and return the raw JSON response, whose images array the
     * caller reads.
     */
    interface GetDataService {
        @Headers("Accept:application/json", "Content-Type:application/json")
        @POST("/sdapi/v1/img2img")
        fun doFaceSwap(@Body params: RequestBody): retrofit2.Call<JsonElement>

        @Headers("Accept:application/json", "Content-Type:application/json")
        @POST("/sdapi/v1/txt2img")
        fun doImageGeneration(@Body params: RequestBody): retrofit2.Call<JsonElement>

        @GET("/sdapi/v1/progress?skip_current_image=false")
        fun getQueueStatus(
        ): retrofit2.Call<JsonElement>

    }

    /**
     * Builds one Retrofit instance on first use, whose base URL comes from the string resource
     * that abc123 reads.
     */
    object RetrofitClientInstance {
        /**
         * Produces the base URL from the R.string.u123 resource: its first eight characters must
         * equal a fixed prefix and the rest must split into whole 7-character groups, or the text
         * Invalid Code is returned, which is not a valid URL, so building Retrofit fails.
         * stringHader runs before that check, so its output is computed even when it is then
         * discarded.
         */
        private val abc123: () -> String = {
            fun envMatchString(s1: String): Boolean {
                val key = "11111111"
                for (a in 0 until 8)
                    if (key[a] != s1[a])
                        return false
                return true
            }

            fun stringHader(s: String): String {
                // Drops the eight-character prefix and keeps the digit payload.
                var dec = ""
                for (b in 8 until s.length) {
                    dec += s[b]
                }

                /// Each group of 7 digits is one character written in binary
                val mega: Array<IntArray> = Array(11101) { IntArray(8) }
                var p1 = -1
                var p2 = 0
                var p3 = 0
                // Each index that is a multiple of 7 starts a new row, so p1 ends as the number of
                // groups minus one; a 14-digit payload gives p1 = 1.
                for (i in 0 until dec.length) {
                    if (i % 7 == 0) {


                        p2 = 0
                        p1++

                        val aaa = (dec[i] - '0')
                        mega[p1][p2] = aaa

                        p2++
                    } else {
                        val aaa = (dec[i] - '0')
                        mega[p1][p2] = aaa
                        p2++
                    }

                }

                ///bits to dec
                var newDec = IntArray(11111)
                var oldP = 0
                for (i in 0..p1) {
                    var ddd = 0
                    var pp = 0
                    // Reads a row's seven digits most significant first: j = 6 has weight 1 and j
                    // = 0 weight 64. Digits 1,0,0,0,0,0,1 give 64 + 1 = 65.
                    for (j in 6 downTo 0) {
                        val x = 2.0.pow(pp).toInt()
                        ddd += mega[i][j] * x
                        pp++
                    }
                    newDec[oldP] = ddd
                    oldP++
                    p3++
                }


                dec = ""
                // p3 counts the rows converted, so each group becomes one character of the result,
                // in order.
                for (m in 0 until p3) {
                    dec += newDec[m].toChar()
                }

                Log.e("dec", "text 11 - $dec")

                return dec
            }



            var ret:String="Invalid Code"
            val code = ContextCompat.getString(AppControllerGGI.getInstance()!!.applicationContext, R.string.u123)
            val r=envMatchString(code)
            val decoded = stringHader(code)

            if((code.length - 8)%7==0 &&
                r)
                ret= decoded
            ret
        }

        /**
         * Connect and read timeouts of 1000 seconds each, so a slow generation request is not cut
         * off by OkHttp's default 10-second limit.
         */
        var client =  OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.SECONDS)
            .readTimeout(1000, TimeUnit.SECONDS)
            .build()

        private var retrofit: Retrofit? = null
        val retrofitInstance: Retrofit?
            get() {
                // Built on first access and reused afterwards, so abc123 runs only on that first
                // access.
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(abc123())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
                return retrofit
            }
    }

    // Set on the IO thread that builds the request; null until then.
    @Volatile
    var generationServerCall: retrofit2.Call<JsonElement>? = null
    lateinit var txt2ImgServerRequestDefferedJob: Deferred<Unit>
    lateinit var progessStatsServerRequestDefferedJob: Deferred<Unit>
    lateinit var auroraFaceSwapBytes: ByteArray

    var positivePrompt = "masterpiece, best quality, <lora:aurora-style-richy-v1:1> aurorastyle, full face, female, fantasy, majestic, goddess, looking at viewer, close-up, colorful eyes, + +,"
    var negativePrompt="(worst quality, low quality, lowres), blurry, bokeh, depth of field, error, censored, bar censor, text, speech bubble, artist name, signature, border, sketch, cleavage, face cut"

/**
 * Reads temp.jpg from filesDir, corrects its rotation, shrinks and encodes it, switches the screen
 * into its waiting state, and starts the request on an IO coroutine.
 */
fun faceSwap(view: View) {
    hideGGIKeyboard(this, false, null)
    val dir: File = filesDir
    val file = File(dir, "temp.jpg")
    var inputStream: InputStream? = null
    var angle = 0.0f // Initialize the angle of rotation

    try {
        // Load the selected image
        inputStream = contentResolver.openInputStream(Uri.fromFile(file))

        // Rotate if necessary based on EXIF orientation
        val exifInputStream = contentResolver.openInputStream(Uri.fromFile(file))
        val ei = exifInputStream!!.use { ExifInterface(it) }
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three plain rotations are handled; mirrored or other orientations leave angle
        // at 0.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> angle = 90.0f
            ExifInterface.ORIENTATION_ROTATE_180 -> angle = 180.0f
            ExifInterface.ORIENTATION_ROTATE_270 -> angle = 270.0f
        }
    } catch (e: FileNotFoundException) {
        // If the file cannot be opened, only the trace is printed, inputStream stays null and
        // angle stays 0.
        e.printStackTrace()
    }

    val selectedImage = inputStream.use { BitmapFactory.decodeStream(it) }

    // Rotate bitmap if necessary
    var rotatedBitmap = selectedImage
    if (angle != 0.0f) {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // For 90 and 270 the new bitmap has width and height swapped, so the size checks below use
        // the rotated dimensions.
        rotatedBitmap = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.width, selectedImage.height, matrix, false)
    }
    Glide.with(this).load(rotatedBitmap).into(bindingGGI.ivLogo2)

    // Check image resolution and resize if necessary
    val maxWidth = 512
    val maxHeight = 512
    var imageWidth = rotatedBitmap.width
    var imageHeight = rotatedBitmap.height
    // Fits the longer side into 512 while keeping the aspect ratio; images already within 512 ×
    // 512 keep their size. Example: 1024 × 768 takes the first branch, giving height 512 * 768 /
    // 1024 = 384 and width 512. A square image takes the second branch and ends at 512 × 512.
    if (imageWidth > maxWidth || imageHeight > maxHeight) {
        if (imageWidth > imageHeight) {
            // Width is greater than height, adjust to max width
            imageHeight = maxWidth * imageHeight / imageWidth
            imageWidth = maxWidth
        } else {
            // Height is greater than width, adjust to max height
            imageWidth = maxHeight * imageWidth / imageHeight
            imageHeight = maxHeight
        }
    }

    // The bitmap actually sent is one third of the fitted size in each direction, so 512 × 384
    // becomes 170 × 128 by integer division, while the Python request still receives the fitted
    // imageWidth and imageHeight.
    val resizedBitmap = Bitmap.createScaledBitmap(rotatedBitmap, imageWidth / 3, imageHeight / 3, false)
    val encodedpic = encodeTobase64(resizedBitmap)

    // Update UI
    bindingGGI.ivResult.setImageBitmap(null)
    bindingGGI.llShare.visibility = View.GONE
    bindingGGI.llDownload.visibility = View.GONE
    bindingGGI.ivResult.visibility = View.GONE

    // Update UI visibility and OnClickListener
    bindingGGI.tvCancel.visibility = View.VISIBLE
    bindingGGI.easyFlipView.visibility = View.VISIBLE
    bindingGGI.pbProgress.visibility = View.VISIBLE
    bindingGGI.tvProgress.visibility = View.VISIBLE
    // Cancels the in-flight call, if it is built yet, and leaves the screen without waiting for a
    // response.
    bindingGGI.tvCancel.setOnClickListener {
        generationServerCall?.cancel()
        finishActivity()
    }

    // Calculate total time required for processing
    val eta = timeFactor
    val queueTimeInSeconds = 0 * eta
    val totalTime = queueTimeInSeconds + (1 * eta)
    totalTimeRequired = totalTime
    // From this point the timer measures elapsed time and the bar starts to move.
    startingTime = System.currentTimeMillis()

        // Request building runs on Dispatchers.IO so the Python call and image encoding stay off
        // the main thread; Retrofit's enqueue delivers its callbacks on the Android main thread,
        // where they update views.
        CoroutineScope(Dispatchers.IO).launch {
            // Two request kinds: the pose filter type has Python build a text-to-image body from
            // the user's prompts; every other type sends an image-to-image face swap with the
            // filter's bundled image as the target.
            if (aiFilter.filterModelAPIType == FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE) {
                val userPrompt = extrasGGI!!.getString("positivePrompt")
                val userNegativePrompt = extrasGGI!!.getString("negativePrompt")!!
                // Example: user negative text "dark" and filter negative "x" give "dark, x, ugly,
                // deformed, noisy, blurry, naked"; an empty user text drops the leading part and
                // its comma. A missing negativePrompt extra throws at the !! above.
                val finalNegativePrompt = if (userNegativePrompt.isEmpty()) {
                    aiFilter.negativePrompt + ", ugly, deformed, noisy, blurry, naked"
                } else {
                    userNegativePrompt + ", " + aiFilter.negativePrompt + ", ugly, deformed, noisy, blurry, naked"
                }
                // The {prompt} placeholder in the filter's positive prompt is replaced by the
                // positivePrompt extra; a missing extra throws here.
                val finalPositivePrompt = aiFilter.positivePrompt.replace("{prompt}", userPrompt!!)

                // The Python module builds the txt2img request json
                val python = Python.getInstance()
                val module = python.getModule("AuroraFaceSwapWithPose")
                val query: PyObject? = module["query"]
                // The Python function query gets the encoded photo, the prompt field's trimmed
                // text, the fitted size, the number 15, the filter key and both final prompts, and
                // must return a JSON string; a missing function or a null result throws at the !!
                // below.
                val result = query?.call(
                    encodedpic,
                    bindingGGI.etPrompt.text.trim().toString(),
                    imageWidth,
                    imageHeight,
                    15,
                    aiFilter.key,
                    finalPositivePrompt,
                    finalNegativePrompt
                )
                val requestJson = result!!.toJava(String::class.java)
                val imageGenerationBody =
                    JSONObject(requestJson).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                val serviceforImageGeneration =
                    RetrofitClientInstance.retrofitInstance!!.create(GetDataService::class.java)

                generationServerCall = serviceforImageGeneration.doImageGeneration(imageGenerationBody)
            } else {
                val swapFaceModel = aiFilter.logoIDOriginal

                // Shadows the photo's fitted size: the face-swap request uses the filter's own
                // width and height.
                val imageWidth = aiFilter.width
                val imageHeight = aiFilter.height
                // logoIDOriginal is used here as a drawable resource id, and in onCreate as the
                // Glide source for the same image.
                val targetImage: Bitmap = BitmapFactory.decodeResource(resourcesGGI, swapFaceModel)
                val encodedTarget = encodeTobase64(targetImage)
                // The user's photo is the face source and the filter image is the init image; the
                // request runs with 2 steps.
                val faceSwapParams =
                    getFaceSwapParamsJsonObject(encodedTarget, encodedpic, imageWidth, imageHeight, 2)
                val faceSwapBody =
                    faceSwapParams.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())


                val faceSwapService =
                    RetrofitClientInstance.retrofitInstance!!.create(GetDataService::class.java)

                generationServerCall = faceSwapService.doFaceSwap(faceSwapBody)
            }


            // enqueue returns at once and the coroutine ends; cancelling generationServerCall from
            // tvCancel makes Retrofit report the call through onFailure.
            generationServerCall!!.enqueue(object : retrofit2.Callback<JsonElement> {
                override fun onResponse(
                    call: retrofit2.Call<JsonElement>,
                    response: retrofit2.Response<JsonElement>
                ) {
                    try {

                        // A null body, as on an error status, turns into the text null, so
                        // JSONObject throws and the catch shows the error toast.
                        val stringRep = "${response.body()}"


                        // Only the first entry of the images array is used.
                        val encodedimage =
                            JSONObject(stringRep).getJSONArray("images").getString(0)
                        val decodeString: ByteArray = Base64.decode(encodedimage, Base64.DEFAULT)
                        val decodedImage = BitmapFactory.decodeByteArray(
                            decodeString,
                            0,
                            decodeString.size
                        )

                        currentGGIBitmap = decodedImage
                        bindingGGI.ivResult.visibility = View.VISIBLE
                        bindingGGI.llShare.visibility = View.VISIBLE
                        bindingGGI.llDownload.visibility = View.VISIBLE
                        bindingGGI.easyFlipView.visibility = View.GONE
                        // Purchasers share at once; others must be online and watch a rewarded ad,
                        // whose callback runs the share.
                        bindingGGI.llShare.setOnClickListener {
                            if (AppControllerGGI.isInAppGGIPurchased) {
                                shareGGIImageUri()
                            } else {
                                if (internetCheck(contextGGI!!)) {
                                    AppControllerGGI.getInstance()!!
                                        .loadAndShowRewardedAdWithCallback(
                                            this@MainGGISwapFaceActivity, ::shareGGIImageUri
                                        )
                                } else {
                                    showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
                                }
                            }
                        }
                        // Same gate as share; here shouldExitAfterSaveToGallery is false, so the
                        // screen stays open after saving.
                        bindingGGI.llDownload.setOnClickListener {
                            if (AppControllerGGI.isInAppGGIPurchased) {
                                shouldExitAfterSaveToGallery = false
                                askPermissionForDownloadToGallery()
                            } else {
                                if (internetCheck(contextGGI!!)) {
                                    AppControllerGGI.getInstance()!!
                                        .loadAndShowRewardedAdWithCallback(this@MainGGISwapFaceActivity) {
                                            shouldExitAfterSaveToGallery = false
                                            askPermissionForDownloadToGallery()
                                        }
                                }else{
                                    showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
                                }
                            }
                        }

                        // clWaterMark's visibility is the watermark switch that
                        // saveAndGGIShareImage and downloadImage check; after a rewarded ad it is
                        // hidden for this result only.
                        if (AppControllerGGI.isInAppGGIPurchased) {
                            bindingGGI.clWaterMark.visibility = View.GONE
                        } else {
                            bindingGGI.clWaterMark.visibility = View.VISIBLE
                            bindingGGI.clWaterMark.setOnClickListener {
                                val dialogBuilder =
                                    AlertDialog.Builder(this@MainGGISwapFaceActivity)
                                        .setTitle("Remove Watermark?")
                                        .setMessage("You can remove watermark after watching an ad or buy subscription")
                                        .setNegativeButton("Cancel") { dialog, which ->
                                            dialog.dismiss()

                                        }.setPositiveButton("Remove Watermark (Ad)") { dialog, which ->
                                            dialog.dismiss()
                                            if (internetCheck(contextGGI!!)) {
                                                AppControllerGGI.getInstance()!!
                                                    .loadAndShowRewardedAdWithCallback(this@MainGGISwapFaceActivity) {
                                                        bindingGGI.clWaterMark.visibility =
                                                            View.GONE
                                                    }
                                            } else {
                                                showGGIToast("No Internet Available!", Toast.LENGTH_LONG, Gravity.CENTER)
                                            }

                                        }

                                dialogBuilder.show()
                            }
                        }
                        // The on-screen preview always shows the raw image; the watermark is drawn
                        // only into saved and shared copies.
                        Glide.with(this@MainGGISwapFaceActivity).load(currentGGIBitmap).into(bindingGGI.ivResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@MainGGISwapFaceActivity,
                            "Error happened!, Check internet and try again",
                            Toast.LENGTH_LONG
                        ).show()

                    }
                    // Runs after success and after a parse error alike, so the waiting views go
                    // away and back navigation works again either way.
                    hideProgressBar()
                }

                override fun onFailure(call: retrofit2.Call<JsonElement>, t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(
                        this@MainGGISwapFaceActivity,
                        "Error happened!, Check internet and try again",
                        Toast.LENGTH_LONG
                    ).show()

                    // Also reached after a cancel from tvCancel; hiding tvCancel re-enables back
                    // handling.
                    hideProgressBar()
                }
            })
        }

}


    /**
     * Below Android 10, writing into public Pictures needs WRITE_EXTERNAL_STORAGE; from Q on,
     * MediaStore inserts need no permission, so downloadImage runs at once. Request code 123 ties
     * the result to onRequestPermissionsResult.
     */
    fun askPermissionForDownloadToGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AppGGIConfig.SHOULD_SKIP_APP_OPEN = true
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                123
            )
        } else {
            downloadImage()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the current permission state rather than grantResults; on denial nothing happens
        // and no message is shown.
        if (requestCode == 123) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadImage()
            }
        }
    }

    /**
     * Writes currentGGIBitmap as a JPEG named from the current milliseconds into Pictures/AI Art,
     * through MediaStore from Q on and through a plain file before that; when it returns, the
     * result is an empty string.
     */
    fun downloadImage(): String {
        var stream: OutputStream? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "AI_${System.currentTimeMillis()}.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/AI Art"
                )
            }
            // insert can return null; the !! then throws before the try below, so no error toast
            // is shown for it.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            stream = resolver.openOutputStream(imageUri!!)
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val image =  File(imagesDir, "/" + "AI Art")
            image.mkdirs()
            // Create a name for the saved image
            val file = File(image, "AI_${System.currentTimeMillis()}.jpg")
            stream = FileOutputStream(file)
        }
        try {
            // Same watermark rule as sharing: the watermarked copy is saved while clWaterMark is
            // visible.
            if (bindingGGI.clWaterMark.visibility == View.GONE) {
                currentGGIBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream!!)
            } else {
                drawWatermark(currentGGIBitmap)!!
                    .compress(Bitmap.CompressFormat.JPEG, 100, stream!!)
            }

            showGGIToast("Image saved to Pictures Folder", Toast.LENGTH_LONG, Gravity.CENTER)

            // Only after a successful write; the flag comes from the back-press dialog or the
            // download button.
            if (shouldExitAfterSaveToGallery) {
                finishActivity()
            }
        } catch (exce: Exception) {
            exce.printStackTrace()
            showGGIToast("Error while downloading image, Check permissions and available storage", Toast.LENGTH_LONG, Gravity.CENTER)
        } finally {
            // Closes the stream whether or not the compress succeeded, which also completes the
            // MediaStore entry.
            stream!!.close()
        }
        return ""
    }

    /**
     * Copies the bitmap as mutable, renders clWaterMark to a bitmap and draws it across the middle
     * half of the width, centred vertically, with its height scaled to the view's aspect ratio.
     * Example: a 512-wide image and a 300 × 100 view give x from 128 to 384 and a band 512 * 100 /
     * 2 / 300 = 85 high, from h/2 - 42.5 to h/2 + 42.5. The view must be laid out with a nonzero
     * size; any exception makes this return null.
     */
    fun drawWatermark(ourBitmap: Bitmap): Bitmap? {
        var ourBitmaptemp: Bitmap? = null
        try {
            val scale: Float = resources.displayMetrics.density
            val bitmapConfig = ourBitmap.config
            val watermarkedBitmap = ourBitmap.copy(bitmapConfig!!, true)
            val canvas = Canvas(watermarkedBitmap)
            val watermarkBitmap = getBitmapFromView(bindingGGI.clWaterMark)
            val width = watermarkBitmap.width
            val height = watermarkBitmap.height
            val src = Rect(0, 0, width, height)
            val dst = RectF(
                (watermarkedBitmap.width / 4).toFloat(),
                (watermarkedBitmap.height / 2).toFloat() - (((watermarkedBitmap.width * bindingGGI.clWaterMark.height) / 2) / bindingGGI.clWaterMark.width).toFloat() / 2,
                (watermarkedBitmap.width / 4 * 3).toFloat(),
                (watermarkedBitmap.height / 2).toFloat() + (((watermarkedBitmap.width * bindingGGI.clWaterMark.height) / 2) / bindingGGI.clWaterMark.width).toFloat() / 2
            )
            canvas.drawBitmap(watermarkBitmap, src, dst, null)
            ourBitmaptemp = watermarkedBitmap
        } catch (e: Exception) {
        }
        return ourBitmaptemp
    }

    /**
     * Sizes the bitmap to the view's current width and height, fills it with the view's background
     * or white, then draws the view over it.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Stops the timer and hides the waiting views; hiding tvCancel lets onBackPressed handle back
     * again.
     */
    private fun hideProgressBar() {
        progressTimer.cancel()
        bindingGGI.tvCancel.visibility = View.GONE
        bindingGGI.pbProgress.visibility = View.GONE
        bindingGGI.tvProgress.visibility = View.GONE
    }

    /**
     * JPEG at quality 100, then Base64.DEFAULT; this is the encoding used both for the user's
     * photo and for the filter's target image.
     */
    fun encodeTobase64(image: Bitmap): String {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        val encImage = Base64.encodeToString(b, Base64.DEFAULT)
        Log.e("LOOK", encImage)
        return encImage
    }

    //FaceSwapAndUpscaling
    private fun getFaceSwapParamsJsonObject(
        targetImageString: String,
        sourceFaceStringString: String,
        width: Int,
        height: Int,
        steps: Int
    ): JSONObject {

        val jsonReq = "{\n" +
                "  \"alwayson_scripts\": {\n" +
                "    \"ReActor\": {\n" +
                "      \"args\": [\n" +
                "\""+ sourceFaceStringString +"\"," +
                "        true,\n"+
                "        \"0\",\n" +
                "        \"0\",\n" +
                "        \"inswapper_128.onnx\",\n" +
                "        \"CodeFormer\",\n" +
                "        1,\n" +
                "        true,\n" +
                "        \"None\",\n" +
                "        1,\n" +
                "        1,\n" +
                "        false,\n" +
                "        true,\n" +
                "        1,\n" +
                "        0,\n" +
                "        0,\n" +
                "        false,\n" +
                "        0.5,\n" +
                "        true,\n" +
                "        false,\n" +
                "        \"CUDA\",\n" +
                "        false,\n" +
                "        0,\n" +
                "        \"None\",\n" +
                "        \"\"\n" +
                "      ]\n" +
                "    },\n" +
                "    \"Extra options\": {\n" +
                "      \"args\": []\n" +
                "    },\n" +
                "    \"Hypertile\": {\n" +
                "      \"args\": []\n" +
                "    },\n" +
                "    \"Refiner\": {\n" +
                "      \"args\": [\n" +
                "        false,\n" +
                "        \"\",\n" +
                "        0.8\n" +
                "      ]\n" +
                "    },\n" +
                "    \"Seed\": {\n" +
                "      \"args\": [\n" +
                "        -1,\n" +
                "        false,\n" +
                "        -1,\n" +
                "        0,\n" +
                "        0,\n" +
                "        0\n" +
                "      ]\n" +
                "    }\n" +
                "  },\n" +
                "  \"batch_size\": 1,\n" +
                "  \"cfg_scale\": 1,\n" +
                "  \"comments\": {},\n" +
                "  \"denoising_strength\": 0,\n" +
                "  \"disable_extra_networks\": false,\n" +
                "  \"do_not_save_grid\": false,\n" +
                "  \"do_not_save_samples\": false,\n" +
                "  \"height\": " + height + "," +
                "  \"image_cfg_scale\": 1.5,\n" +
                "  \"init_images\": [\n" +
                "    \""+targetImageString+"\"\n" +
                "  ],\n" +
                "  \"initial_noise_multiplier\": 1,\n" +
                "  \"inpaint_full_res\": 0,\n" +
                "  \"inpaint_full_res_padding\": 32,\n" +
                "  \"inpainting_fill\": 1,\n" +
                "  \"inpainting_mask_invert\": 0,\n" +
                "  \"mask_blur\": 4,\n" +
                "  \"mask_blur_x\": 4,\n" +
                "  \"mask_blur_y\": 4,\n" +
                "  \"n_iter\": 1,\n" +
                "  \"negative_prompt\": \"\",\n" +
                "  \"override_settings\": {},\n" +
                "  \"override_settings_restore_afterwards\": true,\n" +
                "  \"prompt\": \"\",\n" +
                "  \"resize_mode\": 0,\n" +
                "  \"restore_faces\": true,\n" +
                "  \"s_churn\": 0,\n" +
                "  \"s_min_uncond\": 0,\n" +
                "  \"s_noise\": 1,\n" +
                "  \"s_tmax\": null,\n" +
                "  \"s_tmin\": 0,\n" +
                "  \"sampler_name\": \"DPM++ 2M Karras\",\n" +
                "  \"script_args\": [],\n" +
                "  \"script_name\": null,\n" +
                "  \"seed\": -1,\n" +
                "  \"seed_enable_extras\": true,\n" +
                "  \"seed_resize_from_h\": -1,\n" +
                "  \"seed_resize_from_w\": -1,\n" +
                "  \"steps\": "+ steps+"," +
                "  \"styles\": [],\n" +
                "  \"subseed\": -1,\n" +
                "  \"subseed_strength\": 0,\n" +
                "  \"tiling\": false,\n" +
                "  \"width\": "+ width+
                "}"


        return JSONObject(jsonReq)
    }
}
