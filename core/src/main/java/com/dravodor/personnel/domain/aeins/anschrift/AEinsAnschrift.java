package com.dravodor.personnel.domain.aeins.anschrift;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;

public class AEinsAnschrift {
	public Adresse getAdresse() {
		return null;
	}

	public Object getAnschriftsart() {
		return null;
	}
}
