package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;

/** A current tax number of a company (plant null) or of one of its plants, with its ELSTER employer part. */
public class TaxNumberBean {
	private final PCompany mPcompany;
	private final Plant mPlant;
	private final GeneralTaxOffice mGeneralTaxOffice;
	private final String mConvertedTaxNumber;

	/**
	 * A null plant marks the company's own tax number. All four values are kept as given, without
	 * checks.
	 */
	public TaxNumberBean(PCompany pcompany, Plant plant, GeneralTaxOffice generalTaxOffice, String convertedTaxNumber) {
		mPcompany = pcompany;
		mPlant = plant;
		mGeneralTaxOffice = generalTaxOffice;
		mConvertedTaxNumber = convertedTaxNumber;
	}

	public GeneralTaxOffice getGeneralTaxOffice() {
		return mGeneralTaxOffice;
	}

	public String getConvertedTaxNumber() {
		return mConvertedTaxNumber;
	}

	public Plant getPlant() {
		return mPlant;
	}

	public PCompany getPcompany() {
		return mPcompany;
	}
}
