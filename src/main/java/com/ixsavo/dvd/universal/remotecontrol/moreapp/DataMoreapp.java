package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import wb.a_2;
import wb.c_2;

/**
 * One entry of the remote list. getData reads the three ad unit ids from the first entry only and
 * filters entries by playurl, so every entry needs a non-null playurl.
 */
public class DataMoreapp {

    @c_2("admob_banner")
    @a_2
    private String admobBanner;
    @c_2("admob_interstitial")
    @a_2
    private String admobInterstitial;
    @c_2("admob_native")
    @a_2
    private String admobNative;
    @c_2("imgurl")
    @a_2
    private String imgurl;

    @c_2("name")
    @a_2
    private String name;
    @c_2("playurl")
    @a_2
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
