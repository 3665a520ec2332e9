package com.jaltenor.models;

import g.h.e.v.b;

/**
 * Only categoryData is exposed. The other fields have no accessors, and itemArr is typed Object
 * here, unlike the list in VideoListResponse.
 */
public class CategoryResponse {

    @b("ResponseCode")
    private String responseCode;
    @b("ResponseMsg")
    private String responseMsg;
    @b("Result")
    private String result;
    @b("ItemArr")
    private Object itemArr;

    @b("AllDetails1")
    private CategoryData categoryData;


    public CategoryData getCategoryData() {
        return categoryData;
    }

}
