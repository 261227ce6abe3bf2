package com.cynonor.goodfm.model;

import java.io.Serializable;

public class GenresListInfo implements Serializable {
    private String id;
    private String name;
    private String color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
