/*
 * Stores a count and a PartDbfz array; nothing checks that the count matches the array length.
 */
package com.dravodor.personnel.domain.eubp.dsla.dbfz;

public class EubpDbfz {
	private int mAnfz;
	private PartDbfz[] mPartDbfz;

	public void setPartDbfz(PartDbfz[] value) {
		mPartDbfz = value;
	}

	public void setAnfz(int value) {
		mAnfz = value;
	}
}
