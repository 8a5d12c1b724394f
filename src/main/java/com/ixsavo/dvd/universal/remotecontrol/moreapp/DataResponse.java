/*
 * Wraps the top-level JSON object; its data_moreapp array becomes dataMoreapp, which stays null
 * when the key is absent, so getData checks for null and empty before using it.
 */
package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @SerializedName("data_moreapp")
    @Expose
    private List<DataMoreapp> dataMoreapp = null;


    public List<DataMoreapp> getDataMoreapp() {
        return dataMoreapp;
    }

    public void setDataMoreapp(List<DataMoreapp> dataMoreapp) {
        this.dataMoreapp = dataMoreapp;
    }

}
