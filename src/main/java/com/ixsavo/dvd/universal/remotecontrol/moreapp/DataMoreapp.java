/*
 * Maps one JSON object of the data_moreapp array onto six string fields, each read by Gson under
 * the key its @SerializedName gives; a key missing from the JSON leaves its field null.
 */
package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the remote list. getData reads the three ad unit ids from the first entry only and
 * filters entries by playurl; an entry without one is kept.
 */
public class DataMoreapp {

    /**
     * The three ad unit ids feed the static fields in getData, and the activities pass
     * getData.admob_banner to AdView.setAdUnitId.
     */
    @SerializedName("admob_banner")
    @Expose
    private String admobBanner;
    @SerializedName("admob_interstitial")
    @Expose
    private String admobInterstitial;
    @SerializedName("admob_native")
    @Expose
    private String admobNative;
    @SerializedName("imgurl")
    @Expose
    private String imgurl;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * getData drops an entry from adslist only when this value equals its fixed store link
     * exactly, case included; adslistold keeps the entry either way.
     */
    @SerializedName("playurl")
    @Expose
    private String playurl;


    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getName() {
        return name;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public void setAdmobInterstitial(String admobInterstitial) {
        this.admobInterstitial = admobInterstitial;
    }

    public void setAdmobNative(String admobNative) {
        this.admobNative = admobNative;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }
}
