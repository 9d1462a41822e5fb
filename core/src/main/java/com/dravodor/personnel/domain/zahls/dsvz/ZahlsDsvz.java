package com.dravodor.personnel.domain.zahls.dsvz;

public class ZahlsDsvz {
	private String mDatenSatzId;

	public void makeSaveable() {
	}

	public void setDatenSatzId(String string) {
		mDatenSatzId = string;
	}

	public boolean isCurrentVersion() {
		return false;
	}
}
