package com.dravodor.personnel.domain.plant.taxoffice;

import com.dravodor.personnel.domain.plant.Plant;

public class PlantTaxOffice {
	private String mGeneralTaxOffice;
	private Plant mPlant;

	public String getGeneralTaxOffice() {
		return (String) mGeneralTaxOffice;
	}

	public Plant getPlant() {
		return (Plant) mPlant;
	}
}
