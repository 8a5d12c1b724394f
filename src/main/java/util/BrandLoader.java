/*
 * Reads the named asset whole through AssetReader, maps it with Gson onto MyPojo, and returns
 * MyPojo's brand list as is. Each call rereads and reparses the file on the calling thread, and
 * nothing is cached.
 */
package util;

import android.content.Context;

import com.google.gson.Gson;
import com.ixsavo.dvd.universal.remotecontrol.model.BrandList;
import com.ixsavo.dvd.universal.remotecontrol.model.MyPojo;

import java.util.ArrayList;

import utils.AssetReader;

/** Reads the brand list of a brand file in the assets. */
public class BrandLoader {
    private final Context context;

    public BrandLoader(Context context) {
        this.context = context;
    }

    public ArrayList<BrandList> loadBrands(String assetName) {
        MyPojo pojo = new Gson().fromJson(AssetReader.readAssetFile(context, assetName), MyPojo.class);
        return pojo.getBrandList();
    }
}
