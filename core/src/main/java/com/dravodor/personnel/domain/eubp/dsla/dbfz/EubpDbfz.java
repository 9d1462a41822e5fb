package com.dravodor.personnel.domain.eubp.dsla.dbfz;

public class EubpDbfz {
	private int mAnfz;
	private PartDbfz[] mPartDbfz;

	public void setPartDbfz(PartDbfz[] partDbfzs) {
		mPartDbfz = partDbfzs;
	}

	public void setAnfz(int iValue) {
		mAnfz = iValue;
	}
}
