package com.dravodor.personnel.domain.aeins.entsendung;

public class AEinsEntsendung {
	public Object getBeginn() {
		return null;
	}

	public Object getEnde() {
		return null;
	}
}
