package com.dravodor.personnel.domain.elo2;

public class CompOrPlantDetails {
	private String mPlantKey;

	public CompOrPlantDetails() {
	}

	public CompOrPlantDetails(String string) {
	}

	public void addCompanyKey(String string) {
	}

	public String getCompanyKey() {
		return null;
	}

	public String getPlantKey() {
		return mPlantKey;
	}

	public void addCompanyShortName(String string) {
	}

	public void setPlantKey(String value) {
		mPlantKey = value;
	}

	public void addPlantKey(String string) {
	}
}
