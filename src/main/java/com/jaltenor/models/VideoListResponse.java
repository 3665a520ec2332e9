/*
 * Envelope Gson reads from the video-list request; callers get only the "ItemArr" array as
 * VideoData items, through getItemArr, null when that key is absent.
 */
package com.jaltenor.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMsg")
    private String responseMsg;
    @SerializedName("Result")
    private String result;
    @SerializedName("ItemArr")
    private List<VideoData> itemArr;

    public List<VideoData> getItemArr() {
        return itemArr;
    }
}
