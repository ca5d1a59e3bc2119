package com.gg.imagine.ai.avtar.art.generator;

/**
 * One entry of R.raw.crop_ratio_data. width and height are the row card size in px, 0 keeps the
 * layout's size; icon is a file name under assets/crop/.
 */
public class CropOptionsModel {
    private int id;
    private String id_name;
    private String title;
    private String icon;
    private int height;
    private int width;
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
