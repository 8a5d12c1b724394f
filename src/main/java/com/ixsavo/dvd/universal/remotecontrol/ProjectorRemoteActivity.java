/*
 * Sets the extra key and the asset name before onCreate runs. DVBRemoteActivity does the loading,
 * listing and sending.
 */
package com.ixsavo.dvd.universal.remotecontrol;

import com.ixsavo.dvd.universal.remotecontrol.view.ui.activities.DVBRemoteActivity;

/** A projector brand's remote: the brand comes under "name", its buttons from projector_remote.json. */
public class ProjectorRemoteActivity extends DVBRemoteActivity {
    public ProjectorRemoteActivity() {
        brandExtra = "name";
        remoteFile = "projector_remote.json";
    }
}
