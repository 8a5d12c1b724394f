/*
 * Sets the two fields that DVBRemoteActivity uses. A constructor runs before onCreate, so they are
 * in place when the screen is built.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;

/** An air conditioner brand's remote: the brand comes under "brandname", its buttons from ac_remote.json. */
public class AcRemoteActivity extends DVBRemoteActivity {
    public AcRemoteActivity() {
        brandExtra = "brandname";
        remoteFile = "ac_remote.json";
    }
}
