package com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk;

public class ClassOfRisk {
	private Object mCorporateSector;
	private Object mPercentage;

	public Object getCorporateSector() {
		return (Object) mCorporateSector;
	}

	public Object getPercentage() {
		return (Object) mPercentage;
	}
}
