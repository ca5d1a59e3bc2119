/*
 * Runs the given Python callable on the prompt text and hands the returned bytes to the activity
 * as the image.
 */
package com.gg.imagine.ai.avtar.art.generator

import com.chaquo.python.PyObject

fun  MainGGIActivity.text2GGIImageQuery(pipeGGIObj: PyObject?) {
        var resultGGIObj=pipeGGIObj?.call(bindingGGI.activityMainContianer.etPrompt.text.toString());
        // A null pipe or a null result makes this cast throw.
        val bytes = resultGGIObj?.toJava(ByteArray::class.java) as ByteArray


        setImageGGIBytes(bytes);


    }
