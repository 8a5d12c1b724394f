/*
 * Nothing here sets brand, so only JSON deserialization fills it.
 */
package com.ixsavo.dvd.universal.remotecontrol.model;

/** One brand of a brand file. */
public class BrandList {

	private String brand;

	public String getBrand() {
		return brand;
	}
}
