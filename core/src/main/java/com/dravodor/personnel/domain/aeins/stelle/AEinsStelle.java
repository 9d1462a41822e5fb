package com.dravodor.personnel.domain.aeins.stelle;

import com.dravodor.personnel.domain.aeins.basictypes.Adresse;

public class AEinsStelle {
	public Adresse getAdresse() {
		return null;
	}

	public String getName() {
		return null;
	}

	public Object getTelearbeitanteil() {
		return null;
	}

	public boolean getFesteeinsatzstelle() {
		return false;
	}
}
