package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    private static Retrofit retrofit = null;

    /**
     * Builds a fresh Retrofit on every call; the static field only keeps the most recent instance.
     */
    public static Retrofit getClient() {
        //URL of restApi; the system property api.base.url points it elsewhere (tests, runs)
        String BASE_URL = System.getProperty("api.base.url", "https://gitlab.com/");

        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }
}
