package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;

public class TaxNumberBean {
	private GeneralTaxOffice mGeneralTaxOffice;
	private String mConvertedTaxNumber;
	private Plant mPlant;
	private Object mPcompany;
	private PCompany mArg0_0;
	private Object mArg0_1;
	private String mArg0_2;
	private String mArg0_3;
	private Object mArg1_0;
	private Plant mArg1_1;
	private String mArg1_2;
	private String mArg1_3;

	public GeneralTaxOffice getGeneralTaxOffice() {
		return (GeneralTaxOffice) mGeneralTaxOffice;
	}

	public String getConvertedTaxNumber() {
		return (String) mConvertedTaxNumber;
	}

	public Plant getPlant() {
		return (Plant) mPlant;
	}

	public Object getPcompany() {
		return (Object) mPcompany;
	}

	public TaxNumberBean(PCompany p0, Object p1, String p2, String p3) {
		mArg0_0 = p0;
		mArg0_1 = p1;
		mArg0_2 = p2;
		mArg0_3 = p3;
	}

	public TaxNumberBean(Object p0, Plant p1, String p2, String p3) {
		mArg1_0 = p0;
		mArg1_1 = p1;
		mArg1_2 = p2;
		mArg1_3 = p3;
	}
}
