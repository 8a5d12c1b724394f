package com.ixsavo.dvd.universal.remotecontrol.moreapp;

import java.util.List;

import wb.a_2;
import wb.c_2;

public class DataResponse {

    @c_2("data_moreapp")
    @a_2
    private List<DataMoreapp> dataMoreapp = null;


    public List<DataMoreapp> getDataMoreapp() {
        return dataMoreapp;
    }

    public void setDataMoreapp(List<DataMoreapp> dataMoreapp) {
        this.dataMoreapp = dataMoreapp;
    }

}
