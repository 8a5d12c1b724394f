package com.ixsavo.dvd.universal.remotecontrol.model;

/** An entry of a brand file's code list; no screen reads one. */
public class Codes {
}
