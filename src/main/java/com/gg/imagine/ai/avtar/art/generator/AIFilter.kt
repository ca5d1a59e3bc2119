/*
 * Holds one filter's display data, prompts and sizes. If they are omitted, width and height
 * default to 0 and the API type defaults to FACE_N_POSE_FILTER_MODEL_API_TYPE.
 */
package com.gg.imagine.ai.avtar.art.generator

data class AIFilter(
    val id: Int,
    val title: String,
    val key: String,
    val logoID: Int,
    val logoIDOriginal: Int,
    val logoUrl: String,
    val type: String,
    val positivePrompt: String,
    val negativePrompt: String,
    val gridCalculatedHeight:Int,
    val width:Int=0,
    val height:Int=0,
    val filterModelAPIType:FilterModelAPIType=FilterModelAPIType.FACE_N_POSE_FILTER_MODEL_API_TYPE
)
