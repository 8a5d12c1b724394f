/*
 * Holds a list of BrandList and a list of Codes, each read and replaced whole through its getter
 * and setter.
 */
package com.ixsavo.dvd.universal.remotecontrol.model;

import java.util.ArrayList;

public class MyPojo{

	private ArrayList<BrandList> brandList;

	private ArrayList<Codes> codes;
	public ArrayList<BrandList> getBrandList() {
		return brandList;
	}

	public ArrayList<Codes> getCodesArrayList() {
		return codes;
	}


	public void setBrandList(ArrayList<BrandList> brandList) {
		this.brandList = brandList;
	}
	public void setCodesArrayList(ArrayList<Codes> codes) {
		this.codes = codes;
	}

	@Override
	public String toString() {
		// Prints only brandList; codes never appears.
		return "ClassPojo [brandList = "+brandList+"]";
	}
}
