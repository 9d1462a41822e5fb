package com.dravodor.personnel.domain.bea.preset;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

public class PreSetDsab {
	public Object getGueltigFuer() {
		return null;
	}

	public ValueType getUrlaubsAbgeltung() {
		return null;
	}

	public boolean getLetzteEntgeltabrechnung() {
		return false;
	}

	public Object getBearbeiterEntgelt() {
		return null;
	}

	public Object getBearbeiterPersonal() {
		return null;
	}
}
