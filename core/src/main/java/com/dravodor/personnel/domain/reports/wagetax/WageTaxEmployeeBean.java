package com.dravodor.personnel.domain.reports.wagetax;

import java.util.Date;

public class WageTaxEmployeeBean {
	private Object mAnmeldezeitraumMonatBez;
	private Object mAnmeldezeitraumMonatZahl;
	private Object mEmployerCity;
	private Object mEmployerFederalStateLongDescription;
	private Object mEmployerLongDescription;
	private String mEmployerPartElsterTaxNumber;
	private Object mEmployerPostalcode;
	private String mEmployerStreetAndNumber;
	private Object mEmployerTaxOfficePostalcodeAndCity;
	private String mEmployerTaxOfficeStreetAndNumber;
	private Object mPCompanyCity;
	private Object mPCompanyPostalcode;
	private String mPCompanyStreetAndNumber;
	private Object mPCompanyTaxOfficePostalcodeAndCity;
	private String mPCompanyTaxOfficeStreetAndNumber;

	public void setEmployerLongDescription(String string) {
		mEmployerLongDescription = string;
	}

	public void setEmployerStreetAndNumber(String string) {
		mEmployerStreetAndNumber = string;
	}

	public void setEmployerPostalcode(String string) {
		mEmployerPostalcode = string;
	}

	public void setEmployerCity(String string) {
		mEmployerCity = string;
	}

	public Object getEmployerLongDescription() {
		return mEmployerLongDescription;
	}

	public String getEmployerStreetAndNumber() {
		return mEmployerStreetAndNumber;
	}

	public Object getEmployerPostalcode() {
		return mEmployerPostalcode;
	}

	public Object getEmployerCity() {
		return mEmployerCity;
	}

	public Object getEmployerFederalStateLongDescription() {
		return mEmployerFederalStateLongDescription;
	}

	public Object getEmail() {
		return null;
	}

	public Object getTelefonnummer() {
		return null;
	}

	public boolean isEmployeerIsPlant() {
		return false;
	}

	public Object getOidPlant() {
		return null;
	}

	public String getEmployerTaxOfficeNumber() {
		return null;
	}

	public Object getAnmeldezeitraumMonatZahl() {
		return mAnmeldezeitraumMonatZahl;
	}

	public String getEmployerPartElsterTaxNumber() {
		return mEmployerPartElsterTaxNumber;
	}

	public String getEmployerFamilyFundKey() {
		return null;
	}

	public String getEmployerFstateregionKey() {
		return null;
	}

	public boolean getEmployeeTaxacation() {
		return false;
	}

	public Object getSteuerPflichtigesBrutto() {
		return null;
	}

	public Object getFIELD_LSt() {
		return null;
	}

	public Object getFIELD_SolZ() {
		return null;
	}

	public Object getFIELD_foerderbetragBAV() {
		return null;
	}

	public Object getFIELD_verbleib() {
		return null;
	}

	public Object getFIELD_KG() {
		return null;
	}

	public Object getFIELD_kuerz_besatz_handels() {
		return null;
	}

	public Object getFIELD_z_24() {
		return null;
	}

	public Object getFIELD_z_25() {
		return null;
	}

	public Object getFIELD_z_26() {
		return null;
	}

	public Object getFIELD_z_27() {
		return null;
	}

	public Object getFIELD_z_28() {
		return null;
	}

	public Object getFIELD_z_29() {
		return null;
	}

	public Object getFIELD_z_30() {
		return null;
	}

	public Object getFIELD_z_31() {
		return null;
	}

	public Object getFIELD_z_32() {
		return null;
	}

	public Object getFIELD_z_33() {
		return null;
	}

	public Object getFIELD_Energiepreispauschale() {
		return null;
	}

	public Object getOidPCompany() {
		return null;
	}

	public void setPCompanyStreetAndNumber(String string) {
		mPCompanyStreetAndNumber = string;
	}

	public void setPCompanyPostalcode(String string) {
		mPCompanyPostalcode = string;
	}

	public void setPCompanyCity(String string) {
		mPCompanyCity = string;
	}

	public String getPCompanyStreetAndNumber() {
		return mPCompanyStreetAndNumber;
	}

	public Object getPCompanyPostalcode() {
		return mPCompanyPostalcode;
	}

	public Object getPCompanyCity() {
		return mPCompanyCity;
	}

	public String getPCompanyTaxOfficeStreetAndNumber() {
		return mPCompanyTaxOfficeStreetAndNumber;
	}

	public Object getPCompanyTaxOfficePostalcodeAndCity() {
		return mPCompanyTaxOfficePostalcodeAndCity;
	}

	public String getPcompanyTaxOfficeNumber() {
		return null;
	}

	public String getEmployerTaxNumber() {
		return null;
	}

	public void setEmployerPartElsterTaxNumber(String string) {
		mEmployerPartElsterTaxNumber = string;
	}

	public Object getPcompanyFederalStateLongDescription() {
		return null;
	}

	public int getValuePositionliCount() {
		return 0;
	}

	public Date getEmployeeStartDate() {
		return null;
	}

	public Date getEmployeeEndDate() {
		return null;
	}

	public Object getFIELD_z_33_nr() {
		return null;
	}

	public Object getFIELD_z_32_nr() {
		return null;
	}

	public Object getFIELD_z_31_nr() {
		return null;
	}

	public Object getFIELD_z_30_nr() {
		return null;
	}

	public Object getFIELD_z_29_nr() {
		return null;
	}

	public Object getFIELD_z_28_nr() {
		return null;
	}

	public Object getFIELD_z_27_nr() {
		return null;
	}

	public Object getFIELD_z_26_nr() {
		return null;
	}

	public Object getFIELD_z_25_nr() {
		return null;
	}

	public Object getFIELD_z_24_nr() {
		return null;
	}

	public Object getFIELD_pausch_nach37_nr() {
		return null;
	}

	public Object getFIELD_z_33_text() {
		return null;
	}

	public Object getFIELD_z_32_text() {
		return null;
	}

	public Object getFIELD_z_31_text() {
		return null;
	}

	public Object getFIELD_z_30_text() {
		return null;
	}

	public Object getFIELD_z_29_text() {
		return null;
	}

	public Object getFIELD_z_28_text() {
		return null;
	}

	public Object getFIELD_z_27_text() {
		return null;
	}

	public Object getFIELD_z_26_text() {
		return null;
	}

	public Object getFIELD_z_25_text() {
		return null;
	}

	public Object getFIELD_z_24_text() {
		return null;
	}

	public Object getFIELD_pausch_nach37_text() {
		return null;
	}

	public String getEmployerKey() {
		return null;
	}

	public Object getEmployerTaxOfficePostalcodeAndCity() {
		return mEmployerTaxOfficePostalcodeAndCity;
	}

	public String getEmployerTaxOfficeStreetAndNumber() {
		return mEmployerTaxOfficeStreetAndNumber;
	}

	public Object getEmployerTaxOfficeLongDescription() {
		return null;
	}

	public Object getAnmeldezeitraumMonatBez() {
		return mAnmeldezeitraumMonatBez;
	}

	public void setAnmeldezeitraumMonatZahl(String string) {
		mAnmeldezeitraumMonatZahl = string;
	}

	public Object getFIELD_LSt_VJ() {
		return null;
	}

	public Object getFIELD_LSt_FJ() {
		return null;
	}

	public Object getFIELD_pausch_ohne37() {
		return null;
	}

	public Object getFIELD_pausch_nach37() {
		return null;
	}

	public Object getFIELD_SolZ_VJ() {
		return null;
	}

	public Object getFIELD_SolZ_FJ() {
		return null;
	}

	public Object getFIELD_gesamt() {
		return null;
	}

	public Object getFIELD_LStJA_gesamt() {
		return null;
	}

	public Object getOidEmployee() {
		return null;
	}

	public Object getFIELD_z_26_VJ() {
		return null;
	}

	public Object getFIELD_z_26_FJ() {
		return null;
	}

	public Object getFIELD_z_27_VJ() {
		return null;
	}

	public Object getFIELD_z_27_FJ() {
		return null;
	}

	public Object getFIELD_z_28_VJ() {
		return null;
	}

	public Object getFIELD_z_28_FJ() {
		return null;
	}

	public Object getFIELD_z_29_VJ() {
		return null;
	}

	public Object getFIELD_z_29_FJ() {
		return null;
	}

	public Object getFIELD_z_30_VJ() {
		return null;
	}

	public Object getFIELD_z_30_FJ() {
		return null;
	}

	public Object getFIELD_z_31_VJ() {
		return null;
	}

	public Object getFIELD_z_31_FJ() {
		return null;
	}

	public Object getFIELD_z_32_VJ() {
		return null;
	}

	public Object getFIELD_z_32_FJ() {
		return null;
	}

	public boolean getIsEmployeeToBeRegarded() {
		return false;
	}

	public void setEmployerPostalcode(Object aobject) {
		mEmployerPostalcode = aobject;
	}

	public void setEmployerCity(Object aobject) {
		mEmployerCity = aobject;
	}

	public void setEmployerTaxOfficeStreetAndNumber(String string) {
		mEmployerTaxOfficeStreetAndNumber = string;
	}

	public void setEmployerTaxOfficePostalcodeAndCity(Object aobject) {
		mEmployerTaxOfficePostalcodeAndCity = aobject;
	}

	public void setEmployerFederalStateLongDescription(Object aobject) {
		mEmployerFederalStateLongDescription = aobject;
	}

	public void setAnmeldezeitraumMonatBez(String string) {
		mAnmeldezeitraumMonatBez = string;
	}

	public void setPCompanyTaxOfficeStreetAndNumber(Object aobject) {
		mPCompanyTaxOfficeStreetAndNumber = aobject == null ? null : String.valueOf(aobject);
	}

	public void setPCompanyTaxOfficePostalcodeAndCity(String string) {
		mPCompanyTaxOfficePostalcodeAndCity = string;
	}
}
