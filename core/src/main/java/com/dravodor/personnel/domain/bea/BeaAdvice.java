package com.dravodor.personnel.domain.bea;

public class BeaAdvice {
	public BeaCompany getBeaCompany() {
		return null;
	}

	public BeaEmployee getBeaEmployee() {
		return null;
	}

	public Object getPresetDsne() {
		return null;
	}

	public Object getPresetDsab() {
		return null;
	}
}
