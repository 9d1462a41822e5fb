/*
 * Carries no fields; the four-argument constructor keeps none of its arguments.
 */
package com.dravodor.personnel.domain.eubp.dsla.dbfz;

public class PartDbfz {
	public PartDbfz() {
	}

	public PartDbfz(String string, String string2, int iValue, int iValue2) {
	}
}
