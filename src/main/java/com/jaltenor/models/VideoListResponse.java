package com.jaltenor.models;

import g.h.e.v.b;

import java.util.List;

public class VideoListResponse {

    @b("ResponseCode")
    private String responseCode;
    @b("ResponseMsg")
    private String responseMsg;
    @b("Result")
    private String result;
    @b("ItemArr")
    private List<VideoData> itemArr;

    /**
     * May be null when itemArr was never set, so callers must check before iterating.
     */
    public List<VideoData> getItemArr() {
        return itemArr;
    }
}
