package com.dravodor.personnel.domain.aeins.stelleschiff;

public class AEinsStelleschiff {
	public String getName() {
		return null;
	}

	public Object getImonummer() {
		return null;
	}
}
