/*
 * Filter flows; CropImageFragment shows btnDo, not buttonDone, for face swap.
 */
package com.gg.imagine.ai.avtar.art.generator;

public enum FilterModelAPIType {
    FACE_N_POSE_FILTER_MODEL_API_TYPE, FACE_SWAP_FILTER_MODEL_API_TYPE
}
