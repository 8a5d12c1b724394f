/*
 * No constructor or setter writes name or code, so instances get them only from JSON
 * deserialization.
 */
package com.ixsavo.dvd.universal.remotecontrol.model;

/** One button of a remote file: its word and its IR code in Pronto hex. */
public class Remote {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
