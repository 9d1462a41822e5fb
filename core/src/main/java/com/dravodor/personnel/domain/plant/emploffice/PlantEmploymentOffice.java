package com.dravodor.personnel.domain.plant.emploffice;

import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

public class PlantEmploymentOffice {
	private GeneralEmploymentOffice mGeneralEmploymentOffice;
	private Date mValidFrom;
	private Date mValidUntil;
	private Plant mPlant;

	public GeneralEmploymentOffice getGeneralEmploymentOffice() {
		return (GeneralEmploymentOffice) mGeneralEmploymentOffice;
	}

	public Date getValidFrom() {
		return (Date) mValidFrom;
	}

	public Date getValidUntil() {
		return (Date) mValidUntil;
	}

	public Plant getPlant() {
		return (Plant) mPlant;
	}
}
