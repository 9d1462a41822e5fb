package com.dravodor.personnel.domain.rvbea.xml;

import java.util.List;

public class RegistrierungsTyp {
	private SteuerungsdatenTyp mSteuerungsdaten;

	public void setSteuerungsdaten(SteuerungsdatenTyp steuerungsdatenTyp) {
		mSteuerungsdaten = steuerungsdatenTyp;
	}

	public List getRegistrierung() {
		return null;
	}
}
