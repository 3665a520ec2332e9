package com.jaltenor.models;

import g.h.e.v.b;

import java.util.List;

/**
 * Fields without an initializer stay null until assigned. isUpdate has no getter.
 */
public class CategoryData {

    @b("AppUpdate")
    private String AppUpdate;
    @b("AdsPos")
    private String AdsPos;
    @b("NativeAdsPossion")
    private String NativeAdsPossion;
    @b("PrivacyPoilicyUrl")
    private String privacyPoilicyUrl;
    @b("instaUrl")
    private String instaUrl;
    @b("BaseUrl")
    private String baseUrl;
    @b("VidBaseUrl")
    private String vidBaseUrl;
    private String isUpdate;


    @b("catArr")
    private List<Category> category;

    public String getAppUpdate() {
        return AppUpdate;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set, so callers should
     * check for null before iterating.
     */
    public List<Category> getCategory() {
        return category;
    }

    public String getNativeAdsPossion() {
        return NativeAdsPossion;
    }

    public String getAdsPos() {
        return AdsPos;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPrivacyPoilicyUrl() {
        return privacyPoilicyUrl;
    }
}
