/*
 * Mutable per-employee record for a wage tax report. It holds the employee's identity and dates,
 * address and tax office data for two organisations (the PCompany block and the employer block),
 * report period text, and BigDecimal amounts with optional text and number labels. Callers fill it
 * through setters. The constructor starts every BigDecimal at zero, so the totals can be computed
 * before all amounts are set. getKirchensteuerGesamt, getFIELD_verbleib and getGesamtbetrag
 * recombine the amounts on each call with nothing cached, so any later setter changes the next
 * total. Value positions are collected in a flat list and in a per-WageTaxEnum map of lists; both
 * are final and handed out by reference for callers to fill.
 */
package com.dravodor.personnel.domain.reports.wagetax;

import com.dravodor.personnel.domain.reports.wagetaxperemployee.WageTaxEnum;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class WageTaxEmployeeBean {
	/**
	 * The three oid fields and the personnel number are text with no format check, and each stays
	 * null until its setter runs.
	 */
	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidPlant;
	private String mPersonnelNumber;
	private String mSurname;
	private String mFirstname;
	/**
	 * Start and end dates are stored and returned as the same Date references, so a caller that
	 * changes a returned Date changes this bean.
	 */
	private Date mEmployeeStartDate;
	private Date mEmployeeEndDate;
	/**
	 * mEmployeeTaxacation, mChurchTaxEE and mChurchTaxSpouse start at 0, so a stored 0 cannot be
	 * told apart from a value that was never set.
	 */
	private int mEmployeeTaxacation;
	private int mChurchTaxEE;
	private int mChurchTaxSpouse;
	/**
	 * All three booleans start false until their setters run.
	 */
	private boolean mIsEmployeeToBeRegarded;
	private boolean mEmployeerIsPlant;
	private boolean mKammerbeitrag;
	private String mAnmeldezeitraumMonatBez;
	private String mAnmeldezeitraumMonatZahl;
	private String mEmail;
	private String mTelefonnummer;
	/**
	 * PCompany address and tax office data. Each field is set independently, and nothing here
	 * derives one field from another.
	 */
	private String mPCompanyKey;
	private String mPCompanyLongDescription;
	private String mPCompanyStreetAndNumber;
	private String mPCompanyPostalcode;
	private String mPCompanyCity;
	private String mPCompanyTaxOfficeStreetAndNumber;
	private String mPCompanyTaxOfficePostalcodeAndCity;
	/**
	 * From here the PCompany fields and accessors are spelled Pcompany rather than PCompany.
	 * Property lookups by name, as in bean-based report templates, must use that exact case:
	 * getPCompanyKey exposes PCompanyKey, but getPcompanyTaxNumber exposes pcompanyTaxNumber.
	 */
	private String mPcompanyFederalStateLongDescription;
	private String mPcompanyTaxOfficeNumber;
	private String mPcompanyTaxNumber;
	private String mPcompanyTaxOfficeLongDescription;
	/**
	 * Employer data parallel to the PCompany block, plus an int region key, a family fund key and
	 * a second tax number field. The two blocks are filled separately, and nothing here keeps them
	 * in step.
	 */
	private String mEmployerOid;
	private String mEmployerKey;
	private String mEmployerLongDescription;
	private String mEmployerStreetAndNumber;
	private String mEmployerPostalcode;
	private String mEmployerCity;
	private String mEmployerFederalStateLongDescription;
	/**
	 * Starts at 0 like the other int fields, so an unset key reads as 0.
	 */
	private int mEmployerFstateregionKey;
	private String mEmployerFamilyFundKey;
	private String mEmployerTaxNumber;
	private String mEmployerPartElsterTaxNumber;
	private String mEmployerTaxOfficeNumber;
	private String mEmployerTaxOfficeLongDescription;
	private String mEmployerTaxOfficeStreetAndNumber;
	private String mEmployerTaxOfficePostalcodeAndCity;
	/**
	 * Starts at zero but enters none of the totals computed further down.
	 */
	private BigDecimal mSteuerPflichtigesBrutto;
	/**
	 * Current, _VJ and _FJ wage tax are each added in getFIELD_verbleib.
	 */
	private BigDecimal mFIELD_LSt;
	private BigDecimal mFIELD_LSt_VJ;
	private BigDecimal mFIELD_LSt_FJ;
	/**
	 * The three SolZ amounts are added only in getGesamtbetrag, after the remaining wage tax has
	 * been formed.
	 */
	private BigDecimal mFIELD_SolZ;
	private BigDecimal mFIELD_SolZ_VJ;
	private BigDecimal mFIELD_SolZ_FJ;
	/**
	 * Subtracted in getFIELD_verbleib. A value larger than the added amounts makes the remaining
	 * tax negative, because no floor at zero is applied.
	 */
	private BigDecimal mFIELD_KG;
	/**
	 * mFIELD_foerderbetragBAV and mFIELD_kuerz_besatz_handels are also subtracted in
	 * getFIELD_verbleib.
	 */
	private BigDecimal mFIELD_foerderbetragBAV;
	private BigDecimal mFIELD_kuerz_besatz_handels;
	/**
	 * Both flat-rate amounts are added in getFIELD_verbleib. Only the nach37 amount has a _text
	 * and _nr label pair.
	 */
	private BigDecimal mFIELD_pausch_nach37;
	private BigDecimal mFIELD_pausch_ohne37;
	/**
	 * Subtracted in getFIELD_verbleib, like mFIELD_KG.
	 */
	private BigDecimal mFIELD_Energiepreispauschale;
	/**
	 * Starts at zero and, like mSteuerPflichtigesBrutto, enters no total in this class.
	 */
	private BigDecimal mFIELD_LStJA_gesamt;
	/**
	 * getKirchensteuerGesamt sums all 24 amounts from z_24 to z_33. z_24, z_25 and z_33 have no
	 * _VJ or _FJ split, while z_26 to z_32 have three parts each.
	 */
	private BigDecimal mFIELD_z_24;
	private BigDecimal mFIELD_z_25;
	private BigDecimal mFIELD_z_26;
	private BigDecimal mFIELD_z_26_VJ;
	private BigDecimal mFIELD_z_26_FJ;
	private BigDecimal mFIELD_z_27;
	private BigDecimal mFIELD_z_27_VJ;
	private BigDecimal mFIELD_z_27_FJ;
	private BigDecimal mFIELD_z_28;
	private BigDecimal mFIELD_z_28_VJ;
	private BigDecimal mFIELD_z_28_FJ;
	private BigDecimal mFIELD_z_29;
	private BigDecimal mFIELD_z_29_VJ;
	private BigDecimal mFIELD_z_29_FJ;
	private BigDecimal mFIELD_z_30;
	private BigDecimal mFIELD_z_30_VJ;
	private BigDecimal mFIELD_z_30_FJ;
	private BigDecimal mFIELD_z_31;
	private BigDecimal mFIELD_z_31_VJ;
	private BigDecimal mFIELD_z_31_FJ;
	private BigDecimal mFIELD_z_32;
	private BigDecimal mFIELD_z_32_VJ;
	private BigDecimal mFIELD_z_32_FJ;
	private BigDecimal mFIELD_z_33;
	/**
	 * Label pairs stay null until set, because the constructor zeroes only the amounts. Only
	 * pausch_nach37 and z_24 to z_33 have such pairs, and no computation here reads them.
	 */
	private String mFIELD_pausch_nach37_text;
	private String mFIELD_pausch_nach37_nr;
	private String mFIELD_z_24_text;
	private String mFIELD_z_24_nr;
	private String mFIELD_z_25_text;
	private String mFIELD_z_25_nr;
	private String mFIELD_z_26_text;
	private String mFIELD_z_26_nr;
	private String mFIELD_z_27_text;
	private String mFIELD_z_27_nr;
	private String mFIELD_z_28_text;
	private String mFIELD_z_28_nr;
	private String mFIELD_z_29_text;
	private String mFIELD_z_29_nr;
	private String mFIELD_z_30_text;
	private String mFIELD_z_30_nr;
	private String mFIELD_z_31_text;
	private String mFIELD_z_31_nr;
	private String mFIELD_z_32_text;
	private String mFIELD_z_32_nr;
	private String mFIELD_z_33_text;
	private String mFIELD_z_33_nr;

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public void setOidEmployee(String value) {
		mOidEmployee = value;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	public String getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public void setPersonnelNumber(String value) {
		mPersonnelNumber = value;
	}

	public String getSurname() {
		return mSurname;
	}

	public void setSurname(String value) {
		mSurname = value;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public void setFirstname(String value) {
		mFirstname = value;
	}

	public Date getEmployeeStartDate() {
		return mEmployeeStartDate;
	}

	public void setEmployeeStartDate(Date value) {
		mEmployeeStartDate = value;
	}

	public Date getEmployeeEndDate() {
		return mEmployeeEndDate;
	}

	public void setEmployeeEndDate(Date value) {
		mEmployeeEndDate = value;
	}

	public int getEmployeeTaxacation() {
		return mEmployeeTaxacation;
	}

	public void setEmployeeTaxacation(int value) {
		mEmployeeTaxacation = value;
	}

	public int getChurchTaxEE() {
		return mChurchTaxEE;
	}

	public void setChurchTaxEE(int value) {
		mChurchTaxEE = value;
	}

	public int getChurchTaxSpouse() {
		return mChurchTaxSpouse;
	}

	public void setChurchTaxSpouse(int value) {
		mChurchTaxSpouse = value;
	}

	/**
	 * Because this getter is named getIs..., JavaBeans introspection exposes the property as
	 * isEmployeeToBeRegarded. The next two booleans use is-getters and appear as employeerIsPlant
	 * and kammerbeitrag.
	 */
	public boolean getIsEmployeeToBeRegarded() {
		return mIsEmployeeToBeRegarded;
	}

	public void setIsEmployeeToBeRegarded(boolean value) {
		mIsEmployeeToBeRegarded = value;
	}

	public boolean isEmployeerIsPlant() {
		return mEmployeerIsPlant;
	}

	public void setEmployeerIsPlant(boolean value) {
		mEmployeerIsPlant = value;
	}

	public boolean isKammerbeitrag() {
		return mKammerbeitrag;
	}

	public void setKammerbeitrag(boolean value) {
		mKammerbeitrag = value;
	}

	public String getAnmeldezeitraumMonatBez() {
		return mAnmeldezeitraumMonatBez;
	}

	public void setAnmeldezeitraumMonatBez(String value) {
		mAnmeldezeitraumMonatBez = value;
	}

	public String getAnmeldezeitraumMonatZahl() {
		return mAnmeldezeitraumMonatZahl;
	}

	public void setAnmeldezeitraumMonatZahl(String value) {
		mAnmeldezeitraumMonatZahl = value;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String value) {
		mEmail = value;
	}

	public String getTelefonnummer() {
		return mTelefonnummer;
	}

	public void setTelefonnummer(String value) {
		mTelefonnummer = value;
	}

	public String getPCompanyKey() {
		return mPCompanyKey;
	}

	public void setPCompanyKey(String value) {
		mPCompanyKey = value;
	}

	public String getPCompanyLongDescription() {
		return mPCompanyLongDescription;
	}

	public void setPCompanyLongDescription(String value) {
		mPCompanyLongDescription = value;
	}

	public String getPCompanyStreetAndNumber() {
		return mPCompanyStreetAndNumber;
	}

	public void setPCompanyStreetAndNumber(String value) {
		mPCompanyStreetAndNumber = value;
	}

	public String getPCompanyPostalcode() {
		return mPCompanyPostalcode;
	}

	public void setPCompanyPostalcode(String value) {
		mPCompanyPostalcode = value;
	}

	public String getPCompanyCity() {
		return mPCompanyCity;
	}

	public void setPCompanyCity(String value) {
		mPCompanyCity = value;
	}

	public String getPCompanyTaxOfficeStreetAndNumber() {
		return mPCompanyTaxOfficeStreetAndNumber;
	}

	public void setPCompanyTaxOfficeStreetAndNumber(String value) {
		mPCompanyTaxOfficeStreetAndNumber = value;
	}

	public String getPCompanyTaxOfficePostalcodeAndCity() {
		return mPCompanyTaxOfficePostalcodeAndCity;
	}

	public void setPCompanyTaxOfficePostalcodeAndCity(String value) {
		mPCompanyTaxOfficePostalcodeAndCity = value;
	}

	public String getPcompanyFederalStateLongDescription() {
		return mPcompanyFederalStateLongDescription;
	}

	public void setPcompanyFederalStateLongDescription(String value) {
		mPcompanyFederalStateLongDescription = value;
	}

	public String getPcompanyTaxOfficeNumber() {
		return mPcompanyTaxOfficeNumber;
	}

	public void setPcompanyTaxOfficeNumber(String value) {
		mPcompanyTaxOfficeNumber = value;
	}

	public String getPcompanyTaxNumber() {
		return mPcompanyTaxNumber;
	}

	public void setPcompanyTaxNumber(String value) {
		mPcompanyTaxNumber = value;
	}

	public String getPcompanyTaxOfficeLongDescription() {
		return mPcompanyTaxOfficeLongDescription;
	}

	public void setPcompanyTaxOfficeLongDescription(String value) {
		mPcompanyTaxOfficeLongDescription = value;
	}

	public String getEmployerOid() {
		return mEmployerOid;
	}

	public void setEmployerOid(String value) {
		mEmployerOid = value;
	}

	public String getEmployerKey() {
		return mEmployerKey;
	}

	public void setEmployerKey(String value) {
		mEmployerKey = value;
	}

	public String getEmployerLongDescription() {
		return mEmployerLongDescription;
	}

	public void setEmployerLongDescription(String value) {
		mEmployerLongDescription = value;
	}

	public String getEmployerStreetAndNumber() {
		return mEmployerStreetAndNumber;
	}

	public void setEmployerStreetAndNumber(String value) {
		mEmployerStreetAndNumber = value;
	}

	public String getEmployerPostalcode() {
		return mEmployerPostalcode;
	}

	public void setEmployerPostalcode(String value) {
		mEmployerPostalcode = value;
	}

	public String getEmployerCity() {
		return mEmployerCity;
	}

	public void setEmployerCity(String value) {
		mEmployerCity = value;
	}

	public String getEmployerFederalStateLongDescription() {
		return mEmployerFederalStateLongDescription;
	}

	public void setEmployerFederalStateLongDescription(String value) {
		mEmployerFederalStateLongDescription = value;
	}

	public int getEmployerFstateregionKey() {
		return mEmployerFstateregionKey;
	}

	public void setEmployerFstateregionKey(int value) {
		mEmployerFstateregionKey = value;
	}

	public String getEmployerFamilyFundKey() {
		return mEmployerFamilyFundKey;
	}

	public void setEmployerFamilyFundKey(String value) {
		mEmployerFamilyFundKey = value;
	}

	public String getEmployerTaxNumber() {
		return mEmployerTaxNumber;
	}

	public void setEmployerTaxNumber(String value) {
		mEmployerTaxNumber = value;
	}

	public String getEmployerPartElsterTaxNumber() {
		return mEmployerPartElsterTaxNumber;
	}

	public void setEmployerPartElsterTaxNumber(String value) {
		mEmployerPartElsterTaxNumber = value;
	}

	public String getEmployerTaxOfficeNumber() {
		return mEmployerTaxOfficeNumber;
	}

	public void setEmployerTaxOfficeNumber(String value) {
		mEmployerTaxOfficeNumber = value;
	}

	public String getEmployerTaxOfficeLongDescription() {
		return mEmployerTaxOfficeLongDescription;
	}

	public void setEmployerTaxOfficeLongDescription(String value) {
		mEmployerTaxOfficeLongDescription = value;
	}

	public String getEmployerTaxOfficeStreetAndNumber() {
		return mEmployerTaxOfficeStreetAndNumber;
	}

	public void setEmployerTaxOfficeStreetAndNumber(String value) {
		mEmployerTaxOfficeStreetAndNumber = value;
	}

	public String getEmployerTaxOfficePostalcodeAndCity() {
		return mEmployerTaxOfficePostalcodeAndCity;
	}

	public void setEmployerTaxOfficePostalcodeAndCity(String value) {
		mEmployerTaxOfficePostalcodeAndCity = value;
	}

	public BigDecimal getSteuerPflichtigesBrutto() {
		return mSteuerPflichtigesBrutto;
	}

	/**
	 * Any value is accepted, including null, because no total here reads this field.
	 */
	public void setSteuerPflichtigesBrutto(BigDecimal value) {
		mSteuerPflichtigesBrutto = value;
	}

	public BigDecimal getFIELD_LSt() {
		return mFIELD_LSt;
	}

	/**
	 * Replaces the amount rather than adding to it; to accumulate, pass getFIELD_LSt().add(x). The
	 * value must not be null, because getFIELD_verbleib and getGesamtbetrag add without null
	 * checks and would throw NullPointerException.
	 */
	public void setFIELD_LSt(BigDecimal value) {
		mFIELD_LSt = value;
	}

	public BigDecimal getFIELD_LSt_VJ() {
		return mFIELD_LSt_VJ;
	}

	public void setFIELD_LSt_VJ(BigDecimal value) {
		mFIELD_LSt_VJ = value;
	}

	public BigDecimal getFIELD_LSt_FJ() {
		return mFIELD_LSt_FJ;
	}

	public void setFIELD_LSt_FJ(BigDecimal value) {
		mFIELD_LSt_FJ = value;
	}

	public BigDecimal getFIELD_SolZ() {
		return mFIELD_SolZ;
	}

	/**
	 * The same rule applies: a null here makes getGesamtbetrag throw NullPointerException.
	 */
	public void setFIELD_SolZ(BigDecimal value) {
		mFIELD_SolZ = value;
	}

	public BigDecimal getFIELD_SolZ_VJ() {
		return mFIELD_SolZ_VJ;
	}

	public void setFIELD_SolZ_VJ(BigDecimal value) {
		mFIELD_SolZ_VJ = value;
	}

	public BigDecimal getFIELD_SolZ_FJ() {
		return mFIELD_SolZ_FJ;
	}

	public void setFIELD_SolZ_FJ(BigDecimal value) {
		mFIELD_SolZ_FJ = value;
	}

	public BigDecimal getFIELD_KG() {
		return mFIELD_KG;
	}

	/**
	 * A null here breaks getFIELD_verbleib and, through it, getGesamtbetrag.
	 */
	public void setFIELD_KG(BigDecimal value) {
		mFIELD_KG = value;
	}

	public BigDecimal getFIELD_foerderbetragBAV() {
		return mFIELD_foerderbetragBAV;
	}

	public void setFIELD_foerderbetragBAV(BigDecimal value) {
		mFIELD_foerderbetragBAV = value;
	}

	public BigDecimal getFIELD_kuerz_besatz_handels() {
		return mFIELD_kuerz_besatz_handels;
	}

	public void setFIELD_kuerz_besatz_handels(BigDecimal value) {
		mFIELD_kuerz_besatz_handels = value;
	}

	public BigDecimal getFIELD_pausch_nach37() {
		return mFIELD_pausch_nach37;
	}

	/**
	 * Replaces the flat-rate amount and must not be null, because getFIELD_verbleib adds it
	 * directly.
	 */
	public void setFIELD_pausch_nach37(BigDecimal value) {
		mFIELD_pausch_nach37 = value;
	}

	public BigDecimal getFIELD_pausch_ohne37() {
		return mFIELD_pausch_ohne37;
	}

	public void setFIELD_pausch_ohne37(BigDecimal value) {
		mFIELD_pausch_ohne37 = value;
	}

	public BigDecimal getFIELD_Energiepreispauschale() {
		return mFIELD_Energiepreispauschale;
	}

	public void setFIELD_Energiepreispauschale(BigDecimal value) {
		mFIELD_Energiepreispauschale = value;
	}

	public BigDecimal getFIELD_LStJA_gesamt() {
		return mFIELD_LStJA_gesamt;
	}

	/**
	 * Any value, including null, is accepted, since no total here reads this field.
	 */
	public void setFIELD_LStJA_gesamt(BigDecimal value) {
		mFIELD_LStJA_gesamt = value;
	}

	public BigDecimal getFIELD_z_24() {
		return mFIELD_z_24;
	}

	/**
	 * A null in any z_ amount makes getKirchensteuerGesamt, and so getGesamtbetrag, throw
	 * NullPointerException.
	 */
	public void setFIELD_z_24(BigDecimal value) {
		mFIELD_z_24 = value;
	}

	public BigDecimal getFIELD_z_25() {
		return mFIELD_z_25;
	}

	public void setFIELD_z_25(BigDecimal value) {
		mFIELD_z_25 = value;
	}

	public BigDecimal getFIELD_z_26() {
		return mFIELD_z_26;
	}

	public void setFIELD_z_26(BigDecimal value) {
		mFIELD_z_26 = value;
	}

	public BigDecimal getFIELD_z_26_VJ() {
		return mFIELD_z_26_VJ;
	}

	public void setFIELD_z_26_VJ(BigDecimal value) {
		mFIELD_z_26_VJ = value;
	}

	public BigDecimal getFIELD_z_26_FJ() {
		return mFIELD_z_26_FJ;
	}

	public void setFIELD_z_26_FJ(BigDecimal value) {
		mFIELD_z_26_FJ = value;
	}

	public BigDecimal getFIELD_z_27() {
		return mFIELD_z_27;
	}

	public void setFIELD_z_27(BigDecimal value) {
		mFIELD_z_27 = value;
	}

	public BigDecimal getFIELD_z_27_VJ() {
		return mFIELD_z_27_VJ;
	}

	public void setFIELD_z_27_VJ(BigDecimal value) {
		mFIELD_z_27_VJ = value;
	}

	public BigDecimal getFIELD_z_27_FJ() {
		return mFIELD_z_27_FJ;
	}

	public void setFIELD_z_27_FJ(BigDecimal value) {
		mFIELD_z_27_FJ = value;
	}

	public BigDecimal getFIELD_z_28() {
		return mFIELD_z_28;
	}

	public void setFIELD_z_28(BigDecimal value) {
		mFIELD_z_28 = value;
	}

	public BigDecimal getFIELD_z_28_VJ() {
		return mFIELD_z_28_VJ;
	}

	public void setFIELD_z_28_VJ(BigDecimal value) {
		mFIELD_z_28_VJ = value;
	}

	public BigDecimal getFIELD_z_28_FJ() {
		return mFIELD_z_28_FJ;
	}

	public void setFIELD_z_28_FJ(BigDecimal value) {
		mFIELD_z_28_FJ = value;
	}

	public BigDecimal getFIELD_z_29() {
		return mFIELD_z_29;
	}

	public void setFIELD_z_29(BigDecimal value) {
		mFIELD_z_29 = value;
	}

	public BigDecimal getFIELD_z_29_VJ() {
		return mFIELD_z_29_VJ;
	}

	public void setFIELD_z_29_VJ(BigDecimal value) {
		mFIELD_z_29_VJ = value;
	}

	public BigDecimal getFIELD_z_29_FJ() {
		return mFIELD_z_29_FJ;
	}

	public void setFIELD_z_29_FJ(BigDecimal value) {
		mFIELD_z_29_FJ = value;
	}

	public BigDecimal getFIELD_z_30() {
		return mFIELD_z_30;
	}

	public void setFIELD_z_30(BigDecimal value) {
		mFIELD_z_30 = value;
	}

	public BigDecimal getFIELD_z_30_VJ() {
		return mFIELD_z_30_VJ;
	}

	public void setFIELD_z_30_VJ(BigDecimal value) {
		mFIELD_z_30_VJ = value;
	}

	public BigDecimal getFIELD_z_30_FJ() {
		return mFIELD_z_30_FJ;
	}

	public void setFIELD_z_30_FJ(BigDecimal value) {
		mFIELD_z_30_FJ = value;
	}

	public BigDecimal getFIELD_z_31() {
		return mFIELD_z_31;
	}

	public void setFIELD_z_31(BigDecimal value) {
		mFIELD_z_31 = value;
	}

	public BigDecimal getFIELD_z_31_VJ() {
		return mFIELD_z_31_VJ;
	}

	public void setFIELD_z_31_VJ(BigDecimal value) {
		mFIELD_z_31_VJ = value;
	}

	public BigDecimal getFIELD_z_31_FJ() {
		return mFIELD_z_31_FJ;
	}

	public void setFIELD_z_31_FJ(BigDecimal value) {
		mFIELD_z_31_FJ = value;
	}

	public BigDecimal getFIELD_z_32() {
		return mFIELD_z_32;
	}

	public void setFIELD_z_32(BigDecimal value) {
		mFIELD_z_32 = value;
	}

	public BigDecimal getFIELD_z_32_VJ() {
		return mFIELD_z_32_VJ;
	}

	public void setFIELD_z_32_VJ(BigDecimal value) {
		mFIELD_z_32_VJ = value;
	}

	public BigDecimal getFIELD_z_32_FJ() {
		return mFIELD_z_32_FJ;
	}

	public void setFIELD_z_32_FJ(BigDecimal value) {
		mFIELD_z_32_FJ = value;
	}

	public BigDecimal getFIELD_z_33() {
		return mFIELD_z_33;
	}

	public void setFIELD_z_33(BigDecimal value) {
		mFIELD_z_33 = value;
	}

	public String getFIELD_pausch_nach37_text() {
		return mFIELD_pausch_nach37_text;
	}

	public void setFIELD_pausch_nach37_text(String value) {
		mFIELD_pausch_nach37_text = value;
	}

	public String getFIELD_pausch_nach37_nr() {
		return mFIELD_pausch_nach37_nr;
	}

	public void setFIELD_pausch_nach37_nr(String value) {
		mFIELD_pausch_nach37_nr = value;
	}

	public String getFIELD_z_24_text() {
		return mFIELD_z_24_text;
	}

	public void setFIELD_z_24_text(String value) {
		mFIELD_z_24_text = value;
	}

	public String getFIELD_z_24_nr() {
		return mFIELD_z_24_nr;
	}

	public void setFIELD_z_24_nr(String value) {
		mFIELD_z_24_nr = value;
	}

	public String getFIELD_z_25_text() {
		return mFIELD_z_25_text;
	}

	public void setFIELD_z_25_text(String value) {
		mFIELD_z_25_text = value;
	}

	public String getFIELD_z_25_nr() {
		return mFIELD_z_25_nr;
	}

	public void setFIELD_z_25_nr(String value) {
		mFIELD_z_25_nr = value;
	}

	public String getFIELD_z_26_text() {
		return mFIELD_z_26_text;
	}

	public void setFIELD_z_26_text(String value) {
		mFIELD_z_26_text = value;
	}

	public String getFIELD_z_26_nr() {
		return mFIELD_z_26_nr;
	}

	public void setFIELD_z_26_nr(String value) {
		mFIELD_z_26_nr = value;
	}

	public String getFIELD_z_27_text() {
		return mFIELD_z_27_text;
	}

	public void setFIELD_z_27_text(String value) {
		mFIELD_z_27_text = value;
	}

	public String getFIELD_z_27_nr() {
		return mFIELD_z_27_nr;
	}

	public void setFIELD_z_27_nr(String value) {
		mFIELD_z_27_nr = value;
	}

	public String getFIELD_z_28_text() {
		return mFIELD_z_28_text;
	}

	public void setFIELD_z_28_text(String value) {
		mFIELD_z_28_text = value;
	}

	public String getFIELD_z_28_nr() {
		return mFIELD_z_28_nr;
	}

	public void setFIELD_z_28_nr(String value) {
		mFIELD_z_28_nr = value;
	}

	public String getFIELD_z_29_text() {
		return mFIELD_z_29_text;
	}

	public void setFIELD_z_29_text(String value) {
		mFIELD_z_29_text = value;
	}

	public String getFIELD_z_29_nr() {
		return mFIELD_z_29_nr;
	}

	public void setFIELD_z_29_nr(String value) {
		mFIELD_z_29_nr = value;
	}

	public String getFIELD_z_30_text() {
		return mFIELD_z_30_text;
	}

	public void setFIELD_z_30_text(String value) {
		mFIELD_z_30_text = value;
	}

	public String getFIELD_z_30_nr() {
		return mFIELD_z_30_nr;
	}

	public void setFIELD_z_30_nr(String value) {
		mFIELD_z_30_nr = value;
	}

	public String getFIELD_z_31_text() {
		return mFIELD_z_31_text;
	}

	public void setFIELD_z_31_text(String value) {
		mFIELD_z_31_text = value;
	}

	public String getFIELD_z_31_nr() {
		return mFIELD_z_31_nr;
	}

	public void setFIELD_z_31_nr(String value) {
		mFIELD_z_31_nr = value;
	}

	public String getFIELD_z_32_text() {
		return mFIELD_z_32_text;
	}

	public void setFIELD_z_32_text(String value) {
		mFIELD_z_32_text = value;
	}

	public String getFIELD_z_32_nr() {
		return mFIELD_z_32_nr;
	}

	public void setFIELD_z_32_nr(String value) {
		mFIELD_z_32_nr = value;
	}

	public String getFIELD_z_33_text() {
		return mFIELD_z_33_text;
	}

	public void setFIELD_z_33_text(String value) {
		mFIELD_z_33_text = value;
	}

	public String getFIELD_z_33_nr() {
		return mFIELD_z_33_nr;
	}

	public void setFIELD_z_33_nr(String value) {
		mFIELD_z_33_nr = value;
	}

	/**
	 * Created empty with each bean and never replaced; callers fill it through getValuePositionli.
	 */
	private final List<ValuepositionContainer> mValuePositionli = new ArrayList<ValuepositionContainer>();

	/**
	 * EnumMap keyed by WageTaxEnum: it iterates in the enum's declaration order and rejects null
	 * keys. Its lists are created on demand by getValuePositions.
	 */
	private final Map<WageTaxEnum, List<ValuepositionContainer>> mDistinguished = new EnumMap<WageTaxEnum, List<ValuepositionContainer>>(
			WageTaxEnum.class);

	/**
	 * Every BigDecimal starts at zero so the totals can be computed on a partly filled bean.
	 * Strings and Dates stay null, ints 0 and booleans false.
	 */
	public WageTaxEmployeeBean() {
		mFIELD_LSt = BigDecimal.ZERO;
		mFIELD_LSt_VJ = BigDecimal.ZERO;
		mFIELD_LSt_FJ = BigDecimal.ZERO;
		mFIELD_SolZ = BigDecimal.ZERO;
		mFIELD_SolZ_VJ = BigDecimal.ZERO;
		mFIELD_SolZ_FJ = BigDecimal.ZERO;
		mFIELD_KG = BigDecimal.ZERO;
		mFIELD_foerderbetragBAV = BigDecimal.ZERO;
		mFIELD_kuerz_besatz_handels = BigDecimal.ZERO;
		mFIELD_pausch_nach37 = BigDecimal.ZERO;
		mFIELD_pausch_ohne37 = BigDecimal.ZERO;
		mFIELD_Energiepreispauschale = BigDecimal.ZERO;
		mFIELD_LStJA_gesamt = BigDecimal.ZERO;
		mFIELD_z_24 = BigDecimal.ZERO;
		mFIELD_z_25 = BigDecimal.ZERO;
		mFIELD_z_26 = BigDecimal.ZERO;
		mFIELD_z_26_VJ = BigDecimal.ZERO;
		mFIELD_z_26_FJ = BigDecimal.ZERO;
		mFIELD_z_27 = BigDecimal.ZERO;
		mFIELD_z_27_VJ = BigDecimal.ZERO;
		mFIELD_z_27_FJ = BigDecimal.ZERO;
		mFIELD_z_28 = BigDecimal.ZERO;
		mFIELD_z_28_VJ = BigDecimal.ZERO;
		mFIELD_z_28_FJ = BigDecimal.ZERO;
		mFIELD_z_29 = BigDecimal.ZERO;
		mFIELD_z_29_VJ = BigDecimal.ZERO;
		mFIELD_z_29_FJ = BigDecimal.ZERO;
		mFIELD_z_30 = BigDecimal.ZERO;
		mFIELD_z_30_VJ = BigDecimal.ZERO;
		mFIELD_z_30_FJ = BigDecimal.ZERO;
		mFIELD_z_31 = BigDecimal.ZERO;
		mFIELD_z_31_VJ = BigDecimal.ZERO;
		mFIELD_z_31_FJ = BigDecimal.ZERO;
		mFIELD_z_32 = BigDecimal.ZERO;
		mFIELD_z_32_VJ = BigDecimal.ZERO;
		mFIELD_z_32_FJ = BigDecimal.ZERO;
		mFIELD_z_33 = BigDecimal.ZERO;
		mSteuerPflichtigesBrutto = BigDecimal.ZERO;
	}

	public List<ValuepositionContainer> getValuePositionli() {
		// Returns the live list, not a copy, so entries added through it are what
		// getValuePositionliCount reports.
		return mValuePositionli;
	}

	public int getValuePositionliCount() {
		// Counts whatever callers have added to the live list; a new bean gives 0.
		return mValuePositionli.size();
	}

	/** The value positions of one year class, as sorted by distinguishWageTaxValues. */
	public List<ValuepositionContainer> getValuePositions(WageTaxEnum yearClass) {
		// The first call for a year class stores and returns a new empty list, and later calls
		// return that same list, so entries added to the result are kept. A null yearClass makes
		// EnumMap throw NullPointerException.
		return mDistinguished.computeIfAbsent(yearClass, k -> new ArrayList<ValuepositionContainer>());
	}

	/**
	 * Returns true as soon as one year-class list holds an entry. For example, after only
	 * getValuePositions(k) has been read, the map holds k mapped to an empty list and this returns
	 * false. After one container is added to that list, it returns true.
	 */
	public boolean isDistinguished() {
		for (List<ValuepositionContainer> positions : mDistinguished.values()) {
			if (!positions.isEmpty()) {
				return true;
			}
		}
		// Reached for an empty map, or when every stored list is empty.
		return false;
	}

	/** Church tax lines 24 to 33 of the current year plus their previous/earlier year parts. */
	public BigDecimal getKirchensteuerGesamt() {
		// Adds 24 amounts, each of which must be non-null. Example: z_24 = 30.00 and z_26_VJ =
		// 5.00 with the rest zero gives 35.00. BigDecimal addition is exact and keeps the larger
		// scale, so 30.00 plus 5 yields 35.00.
		return mFIELD_z_24.add(mFIELD_z_25).add(mFIELD_z_26).add(mFIELD_z_26_VJ).add(mFIELD_z_26_FJ)
				.add(mFIELD_z_27).add(mFIELD_z_27_VJ).add(mFIELD_z_27_FJ).add(mFIELD_z_28).add(mFIELD_z_28_VJ)
				.add(mFIELD_z_28_FJ).add(mFIELD_z_29).add(mFIELD_z_29_VJ).add(mFIELD_z_29_FJ).add(mFIELD_z_30)
				.add(mFIELD_z_30_VJ).add(mFIELD_z_30_FJ).add(mFIELD_z_31).add(mFIELD_z_31_VJ).add(mFIELD_z_31_FJ)
				.add(mFIELD_z_32).add(mFIELD_z_32_VJ).add(mFIELD_z_32_FJ).add(mFIELD_z_33);
	}

	/**
	 * The remaining wage tax of the employee (Kz48): wage tax and flat-rate wage tax, less paid
	 * child benefit, the reduction for ship crews, the bAV subsidy and the paid energy price allowance.
	 */
	public BigDecimal getFIELD_verbleib() {
		// Adds five amounts, then subtracts four, with no floor at zero. Example: LSt 500.00,
		// pausch_ohne37 20.00, pausch_nach37 30.00, KG 100.00 and foerderbetragBAV 10.00, others
		// zero, gives 500 + 20 + 30 - 100 - 10 = 440.00.
		return mFIELD_LSt.add(mFIELD_LSt_VJ).add(mFIELD_LSt_FJ).add(mFIELD_pausch_ohne37).add(mFIELD_pausch_nach37)
				.subtract(mFIELD_KG).subtract(mFIELD_kuerz_besatz_handels).subtract(mFIELD_foerderbetragBAV)
				.subtract(mFIELD_Energiepreispauschale);
	}

	/**
	 * The amount to be paid for the employee (line "Gesamtbetrag"): the remaining wage tax plus
	 * solidarity surcharge and church tax.
	 */
	public BigDecimal getGesamtbetrag() {
		// Continuing that example with SolZ 27.50 and a church tax total of 35.00 gives 440.00 +
		// 27.50 + 35.00 = 502.50. The result is computed fresh on each call, so it follows any
		// later setter.
		return getFIELD_verbleib().add(mFIELD_SolZ).add(mFIELD_SolZ_VJ).add(mFIELD_SolZ_FJ).add(getKirchensteuerGesamt());
	}

	public BigDecimal getFIELD_gesamt() {
		// Returns the same value as getGesamtbetrag under a second property name, so templates may
		// use either.
		return getGesamtbetrag();
	}

}
