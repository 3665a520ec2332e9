package com.jaltenor.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

/**
 * Getters return null for any field that was never assigned. toString builds a fresh GsonBuilder
 * on every call.
 */
public class Category {

    @SerializedName("CatName")
    private String catName;
    @SerializedName("ListUrl")
    private String listUrl;
    private String catButtonColor;
    private String icn;

    public String getCatButtonColor() {
        return catButtonColor;
    }

    public String getCatName() {
        return catName;
    }

    public String getIcn() {
        return icn;
    }

    public String getListUrl() {
        return listUrl;
    }

    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this);
    }
}
