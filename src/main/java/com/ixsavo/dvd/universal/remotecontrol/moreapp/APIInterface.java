/*
 * Declares one GET request on APIClient's base URL, parsed by Gson into a DataResponse.
 */
package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("sample-user/sample-studio/-/raw/main/UniversalDVDPlayer")
    Call<DataResponse> doGetListResources();
}
