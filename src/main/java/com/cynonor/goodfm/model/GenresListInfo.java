/*
 * Read-only genre entry: id, name, image and two colors. Colors are kept as strings, so turning
 * them into color values is up to the caller.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

public class GenresListInfo implements Serializable {
    private String id;
    private String name;
    private String color;
    private String img;
    private String shadowColor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }

    public String getShadowColor() {
        return shadowColor;
    }
}
