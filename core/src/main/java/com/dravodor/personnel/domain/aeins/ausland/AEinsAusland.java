package com.dravodor.personnel.domain.aeins.ausland;

public class AEinsAusland {
	public Object getBeginneinsatz() {
		return null;
	}

	public Object getEndeeinsatz() {
		return null;
	}

	public Object getRechtsvorschrift() {
		return null;
	}

	public Object getNamestelle() {
		return null;
	}

	public Object getOrtstelle() {
		return null;
	}

	public Object getLandstelle() {
		return null;
	}
}
