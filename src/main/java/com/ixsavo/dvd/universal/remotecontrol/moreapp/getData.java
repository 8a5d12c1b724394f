/*
 * Fetches the remote list and publishes it through static fields that the activities read.
 * LoadData builds a new Retrofit client and interface on each call and enqueues the request, so it
 * returns before data arrives, and values read in the meantime are the previous ones. On a
 * non-empty response the callback refills adslistold with all entries and adslist with the
 * filtered ones, then copies the three ad ids from the first entry. A null body, a missing or
 * empty list, or a failure changes nothing, so adslistold stays empty and the activities' onResume
 * calls LoadData again.
 */
package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class getData {

    public static List<DataMoreapp> adslist = new ArrayList<>();
    public static List<DataMoreapp> adslistold = new ArrayList<>();

    public static DataResponse dataResponse = new DataResponse();
    public static APIInterface apiInterface;

    public static String admob_interstitial = "";
    public static String admob_native = "";
    public static String admob_banner = "";

    public static void LoadData() {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DataResponse> call = getData.apiInterface.doGetListResources();
        call.enqueue(new Callback<DataResponse>() {
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // An error response carries no body; keep the previous data
                if (response.body() == null || response.body().getDataMoreapp() == null
                        || response.body().getDataMoreapp().isEmpty()) {
                    return;
                }
                // Clearing happens only after the checks pass, so each response replaces the lists
                // rather than appending to them.
                adslistold.clear();
                adslist.clear();
                Log.e("MMM", "onResponse: " + response.body().toString());

                dataResponse = response.body();
                adslistold.addAll(dataResponse.getDataMoreapp());


                // adslist keeps every entry except the one whose playurl equals this store link; an
                // entry without a playurl is kept.
                for (int i = 0; i < adslistold.size(); i++) {
                    if (!"https://play.google.com/store/apps/details?id=universal.remote.control.forall.ac.tv.dvdplayer.settopbox".equals(adslistold.get(i).getPlayurl())) {
                        adslist.add(adslistold.get(i));
                    }
                }

                Log.e("ROBIN", adslist.size() + "");

                // get(0) cannot fail here, because the early return covers an empty list.
                admob_interstitial = adslistold.get(0).getAdmobInterstitial();
                admob_native = adslistold.get(0).getAdmobNative();
                admob_banner = adslistold.get(0).getAdmobBanner();


                // An id missing from the entry is null, which Log rejects as a message.
                Log.e("NNN", admob_interstitial + "");
                Log.e("NNN", admob_native + "");
                Log.e("NNN", admob_banner + "");

            }

            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }
}
