/*
 * Envelope Gson reads from the category request; only the nested "AllDetails1" object is exposed,
 * through getCategoryData, null when that key is absent.
 */
package com.jaltenor.models;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMsg")
    private String responseMsg;
    @SerializedName("Result")
    private String result;
    @SerializedName("ItemArr")
    private Object itemArr;

    @SerializedName("AllDetails1")
    private CategoryData categoryData;


    public CategoryData getCategoryData() {
        return categoryData;
    }

}
