package com.dravodor.personnel.domain.bea.preset;

public class PreSetDsne {
	public boolean getGueltigFuer() {
		return false;
	}

	public Object getBearbeiterEntgelt() {
		return null;
	}

	public Object getBearbeiterPersonal() {
		return null;
	}
}
