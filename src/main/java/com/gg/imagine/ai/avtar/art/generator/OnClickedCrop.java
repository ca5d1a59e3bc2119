/*
 * Callback from the crop-option adapter giving a tapped item's id and scroll position.
 */
package com.gg.imagine.ai.avtar.art.generator;

public interface OnClickedCrop {
    public void itemId(int id,int scrollPosition);
}
