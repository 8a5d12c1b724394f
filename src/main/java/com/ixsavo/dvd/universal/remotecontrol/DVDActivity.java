/*
 * Only picks the brand's extra key and the asset file. The parent screen does the rest, and the
 * constructor runs before onCreate.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;

/** A DVD player brand's remote: the brand comes under "name", its buttons from dvd_remote.json. */
public class DVDActivity extends DVBRemoteActivity {
    public DVDActivity() {
        brandExtra = "name";
        remoteFile = "dvd_remote.json";
    }
}
