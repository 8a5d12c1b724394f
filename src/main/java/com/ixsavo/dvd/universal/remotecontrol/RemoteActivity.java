/*
 * Supplies the extra key and asset file in the constructor, ahead of onCreate. Everything else is
 * inherited.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;

/** A TV brand's remote: the brand comes under "name", its buttons from tv_remote.json. */
public class RemoteActivity extends DVBRemoteActivity {
    public RemoteActivity() {
        brandExtra = "name";
        remoteFile = "tv_remote.json";
    }
}
