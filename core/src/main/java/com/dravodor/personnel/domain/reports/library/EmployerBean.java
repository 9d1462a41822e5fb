package com.dravodor.personnel.domain.reports.library;

import java.util.Date;

public class EmployerBean {
	private Date mEffectiveDate;
	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidPCompanyForFoundations;
	private String mOidPCompanyForSettings;
	private Object mOidPlant;
	private Date mValidDate;

	public void setOidPCompany(String string) {
		mOidPCompany = string;
	}

	public void setEffectiveDate(Date date) {
		mEffectiveDate = date;
	}

	public void setValidDate(Date date) {
		mValidDate = date;
	}

	public void setOidEmployee(String string) {
		mOidEmployee = string;
	}

	public Object setOidPlant(Object arg0) {
		mOidPlant = arg0;
		return null;
	}

	public void createEmployerBean() {
	}

	public String getPlantCode() {
		return null;
	}

	public String getPlantShortDescription() {
		return null;
	}

	public String getPlantCity() {
		return null;
	}

	public String getPlantFederalstateLongdescription() {
		return null;
	}

	public String getPlantLawareaLong() {
		return null;
	}

	public String getCompanyFederalstateLongdescription() {
		return null;
	}

	public String getCompanyLawareaLong() {
		return null;
	}

	public String getCompanyCode() {
		return null;
	}

	public String getCompanyShortDescription() {
		return null;
	}

	public String getCompanyCity() {
		return null;
	}

	public String getPlantFederalstateShortDescSocialInsuranceLaw() {
		return null;
	}

	public String getPlantFederalstateKey() {
		return null;
	}

	public String getCompanyFederalstateShortDescSocialInsuranceLaw() {
		return null;
	}

	public String getCompanyFederalstateKey() {
		return null;
	}

	public Object setOidPlant(String string) {
		mOidPlant = string;
		return null;
	}

	public String getPlantBetriebsnummer() {
		return null;
	}

	public String getCompanyBetriebsnummer() {
		return null;
	}

	public String getPlantLongDescription() {
		return null;
	}

	public String getCompanyLongDescription() {
		return null;
	}

	public String getPlantPostalcode() {
		return null;
	}

	public String getCompanyPostalcode() {
		return null;
	}

	public String getPlantStreet() {
		return null;
	}

	public String getCompanyStreet() {
		return null;
	}

	public String getCompanyCountry() {
		return null;
	}

	public void setOidPCompanyForFoundations(String value) {
		mOidPCompanyForFoundations = value;
	}

	public void setOidPCompanyForSettings(String value) {
		mOidPCompanyForSettings = value;
	}

	public void createEmployerBeanWithoutPlantPlace() {
	}

	public void setOidEmployee(Object aobject) {
		mOidEmployee = aobject == null ? null : String.valueOf(aobject);
	}

	public void setOidPCompany(Object q365) {
		mOidPCompany = q365 == null ? null : String.valueOf(q365);
	}

	public void setEffectiveDate(Object q370) {
		mEffectiveDate = (Date) q370;
	}

	public void setValidDate(Object q360) {
		mValidDate = (Date) q360;
	}
}
