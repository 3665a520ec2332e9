/*
 * Holds the configuration block Gson reads from the category response: update text, ad positions,
 * privacy and Instagram links, base URLs and the category list under "catArr". Gson fills each
 * field from its @SerializedName key, and the getters return the values unchanged, null when a key
 * was absent.
 */
package com.jaltenor.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryData {

    @SerializedName("AppUpdate")
    private String AppUpdate;
    @SerializedName("AdsPos")
    private String AdsPos;
    @SerializedName("NativeAdsPossion")
    private String NativeAdsPossion;
    @SerializedName("PrivacyPoilicyUrl")
    private String privacyPoilicyUrl;
    @SerializedName("instaUrl")
    private String instaUrl;
    @SerializedName("BaseUrl")
    private String baseUrl;
    @SerializedName("VidBaseUrl")
    private String vidBaseUrl;
    private String isUpdate;


    @SerializedName("catArr")
    private List<Category> category;

    public String getAppUpdate() {
        return AppUpdate;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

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
