/*
 * Holds one employee line of a contribution type list with its amounts still as BigDecimal
 * numbers, before they are formatted for print. The long constructor fills the month, the person,
 * the contribution groups, the days and all amounts. Employer, plant, health fund, status, enum
 * and flag fields come later through setters and stay null, false or 0 until then.
 * makeNegativeValues turns the line into its cancellation in place. getFieldValues gives the
 * amounts as scale-free text so two lines can be compared, and clone copies a line with its own
 * employee bean.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;

import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfStatusEnum;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implementing Cloneable lets clone build on Object.clone, which copies every field value into the
 * new line.
 */
public class StatementOfContributionTypeBDBean implements Cloneable {
	/**
	 * Only printBeanValues writes to this logger, and only at debug level.
	 */
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(StatementOfContributionTypeBDBean.class);

	/**
	 * Neither constructor sets the employee data; it is the only referenced object that clone
	 * copies instead of sharing.
	 */
	private EmployeeForSOCBean mEmployeeForSOCBean;
	/**
	 * The amount fields from here to mUmlageentgelt, plus mSfnZuschlaege and mArbeitsentgelt, hold
	 * null when the line has no value. Null survives negate and comes out of getFieldValues as
	 * null, not as "0".
	 */
	private BigDecimal mKv_fw_zusatzbeitrag;
	private BigDecimal mKv_aga_zusatzbeitrag;
	private BigDecimal mKv_ana_zusatzbeitrag;
	private BigDecimal mSag_freiwillig_kv;
	private BigDecimal mSag_3000;
	private BigDecimal mSag_1000;
	private BigDecimal mAga_0050;
	private BigDecimal mRv_unterschied;
	private BigDecimal mAga_freiwillig_pv;
	private BigDecimal mAga_freiwillig_kv;
	private BigDecimal mAga_u2;
	private BigDecimal mAga_u1;
	private BigDecimal mAga_0600;
	private BigDecimal mAga_0500;
	private BigDecimal mAga_0400;
	private BigDecimal mAga_0300;
	private BigDecimal mAga_6000;
	private BigDecimal mAga_5000;
	private BigDecimal mAga_st;
	private BigDecimal mAga_0002;
	private BigDecimal mAga_0001;
	private BigDecimal mAga_0020;
	private BigDecimal mAga_0010;
	private BigDecimal mAga_0200;
	private BigDecimal mAga_0100;
	private BigDecimal mAga_3000;
	private BigDecimal mAga_2000;
	private BigDecimal mAga_1000;
	private BigDecimal mAna_st;
	private BigDecimal mAna_0002;
	private BigDecimal mAna_0001;
	private BigDecimal mAna_0020;
	private BigDecimal mAna_0010;
	private BigDecimal mAna_0200;
	private BigDecimal mAna_0100;
	private BigDecimal mAna_3000;
	private BigDecimal mAna_2000;
	private BigDecimal mAna_1000;
	private BigDecimal mPv_entgelt;
	private BigDecimal mRv_entgelt;
	private BigDecimal mAv_entgelt;
	private BigDecimal mKv_entgelt;
	private BigDecimal mUmlageentgelt;
	private String mVersicherungsnummer;
	private String mArbeitsentgelt_typ;
	private BigDecimal mSfnZuschlaege;
	private BigDecimal mArbeitsentgelt;
	private String mPgs;
	private String mParent;
	/**
	 * The social insurance days are kept as text, so a cancellation gives them a leading minus
	 * instead of a negated number. They are not part of getFieldValues.
	 */
	private String mBgs_pv_tage;
	private String mBgs_av_tage;
	private String mBgs_rv_tage;
	private String mBgs_kv_tage;
	private String mBgs_pv;
	private String mBgs_av;
	private String mBgs_rv;
	private String mBgs_kv;
	private String mFamilienname;
	private String mVorname;
	private String mListen_typ;
	private String mMonat_jahr;
	private String mMonat_jahr_abrechnung;
	private String mArbeitgeber_bezeichnung;
	private String mArbeitgeber_code;
	private String mArbeitgeber_land;
	private String mArbeitgeber_plz_ort;
	private String mArbeitgeber_str_nr;
	private String mAssessmentAccountnumber;
	private boolean mAssessmentHealthFundToPlan;
	private String mBeitragsSollIstDescription;
	private Date mEffectiveDate;
	private String mEmployerDescription;
	private String mEmployerKey;
	/**
	 * False on every new line; only setExcludeBecauseEqualTypeBDBeans changes it, and clone
	 * carries the value over to the copy.
	 */
	private boolean mExcludeBecauseEqualTypeBDBeans;
	private String mFirstName;
	private String mKk_bezeichnung;
	private String mKug;
	private String mMonat_bezeichnung;
	private Date mMonth;
	private boolean mNurUmlage;
	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidPlant;
	/**
	 * mPers_nr is filled by the constructor, mPersonnelNumber only by its two setters. The two are
	 * never kept in step, so each getter returns only what was set for its own field.
	 */
	private String mPers_nr;
	private String mPersonnelNumber;
	/**
	 * Stays 0 until setPersonnelNumberInt is called; it is not derived from either text personnel
	 * number.
	 */
	private int mPersonnelNumberInt;
	private String mPlantDescription;
	private String mPlantLawArea;
	private String mPlantStdCompanyNumber;
	private String mRechtskreis;
	private String mReferForSortHealthFundDescritionStdCompanyNr;
	private String mReferToArbeitgeberDescription;
	private String mReferToHealthFundStdCompanyNr;
	private String mReferToOidArbeitgeber;
	private String mReferToOidCompHealthFund;
	private boolean mReferToPLant;
	private String mRefereToHealthFundDescription;
	private String mRefereToOidHealthFund;
	private String mSVAccountnumber;
	private Date mSortDate;
	/**
	 * Unlike mSortDate, this date has no default from the constructor and stays null until
	 * setSortDateBSBI is called.
	 */
	private Date mSortDateBSBI;
	/**
	 * Set through either overload of setStatementOfContributionSummBDBean; clone shares the same
	 * object with the copy.
	 */
	private StatementOfContributionSummBDBean mStatementOfContributionSummBDBean;
	private String mStatus;
	/**
	 * mSurname and mFirstName are separate from mFamilienname and mVorname, which the constructor
	 * fills. They change only through their own setters.
	 */
	private String mSurname;
	/**
	 * Typed as Object, so any value is accepted and kept as is; clone shares it with the copy.
	 */
	private Object mSvHealthFundToPlant;
	private TypeOfBeitragEnum mTypeOfBeitragEnum;
	private TypeOfListEnum mTypeOfListEnum;
	private TypeOfPaymentEnum mTypeOfPaymentEnum;
	private TypeOfStatusEnum mTypeOfStatusEnum;
	private Date mValidFromDate;
	private Date mValidUntilDate;

	/**
	 * Leaves every field null, false or 0, mMonth and mSortDate included, so a line built this way
	 * has no sort date until setSortDate is called.
	 */
	public StatementOfContributionTypeBDBean() {
	}

	/**
	 * Arguments are assigned by position to the field of the same name. With dozens of String and
	 * BigDecimal parameters in a row, two swapped arguments still compile, so a caller must follow
	 * the signature order exactly. Fields not in the list keep their defaults.
	 */
	public StatementOfContributionTypeBDBean(String monat_jahr_abrechnung, String monat_jahr, Date month, String listen_typ, String monat_bezeichnung, String pers_nr, String vorname, String familienname, String bgs_kv, String bgs_rv, String bgs_av, String bgs_pv, String bgs_kv_tage, String bgs_rv_tage, String bgs_av_tage, String bgs_pv_tage, String parent, String pgs, BigDecimal arbeitsentgelt, BigDecimal sfnZuschlaege, String arbeitsentgelt_typ, String versicherungsnummer, BigDecimal umlageentgelt, BigDecimal kv_entgelt, BigDecimal av_entgelt, BigDecimal rv_entgelt, BigDecimal pv_entgelt, BigDecimal ana_1000, BigDecimal ana_2000, BigDecimal ana_3000, BigDecimal ana_0100, BigDecimal ana_0200, BigDecimal ana_0010, BigDecimal ana_0020, BigDecimal ana_0001, BigDecimal ana_0002, BigDecimal ana_st, BigDecimal aga_1000, BigDecimal aga_2000, BigDecimal aga_3000, BigDecimal aga_0100, BigDecimal aga_0200, BigDecimal aga_0010, BigDecimal aga_0020, BigDecimal aga_0001, BigDecimal aga_0002, BigDecimal aga_st, BigDecimal aga_5000, BigDecimal aga_6000, BigDecimal aga_0300, BigDecimal aga_0400, BigDecimal aga_0500, BigDecimal aga_0600, BigDecimal aga_u1, BigDecimal aga_u2, BigDecimal aga_freiwillig_kv, BigDecimal aga_freiwillig_pv, BigDecimal rv_unterschied, BigDecimal aga_0050, BigDecimal sag_1000, BigDecimal sag_3000, BigDecimal sag_freiwillig_kv, BigDecimal kv_ana_zusatzbeitrag, BigDecimal kv_aga_zusatzbeitrag, BigDecimal kv_fw_zusatzbeitrag) {
		mMonat_jahr_abrechnung = monat_jahr_abrechnung;
		mMonat_jahr = monat_jahr;
		// the month of the row (its list date); it also sorts the row until the data source sets the sort date
		mMonth = month;
		mSortDate = month;
		mListen_typ = listen_typ;
		mMonat_bezeichnung = monat_bezeichnung;
		mPers_nr = pers_nr;
		mVorname = vorname;
		mFamilienname = familienname;
		mBgs_kv = bgs_kv;
		mBgs_rv = bgs_rv;
		mBgs_av = bgs_av;
		mBgs_pv = bgs_pv;
		mBgs_kv_tage = bgs_kv_tage;
		mBgs_rv_tage = bgs_rv_tage;
		mBgs_av_tage = bgs_av_tage;
		mBgs_pv_tage = bgs_pv_tage;
		mParent = parent;
		mPgs = pgs;
		mArbeitsentgelt = arbeitsentgelt;
		mSfnZuschlaege = sfnZuschlaege;
		mArbeitsentgelt_typ = arbeitsentgelt_typ;
		mVersicherungsnummer = versicherungsnummer;
		mUmlageentgelt = umlageentgelt;
		mKv_entgelt = kv_entgelt;
		mAv_entgelt = av_entgelt;
		mRv_entgelt = rv_entgelt;
		mPv_entgelt = pv_entgelt;
		mAna_1000 = ana_1000;
		mAna_2000 = ana_2000;
		mAna_3000 = ana_3000;
		mAna_0100 = ana_0100;
		mAna_0200 = ana_0200;
		mAna_0010 = ana_0010;
		mAna_0020 = ana_0020;
		mAna_0001 = ana_0001;
		mAna_0002 = ana_0002;
		mAna_st = ana_st;
		mAga_1000 = aga_1000;
		mAga_2000 = aga_2000;
		mAga_3000 = aga_3000;
		mAga_0100 = aga_0100;
		mAga_0200 = aga_0200;
		mAga_0010 = aga_0010;
		mAga_0020 = aga_0020;
		mAga_0001 = aga_0001;
		mAga_0002 = aga_0002;
		mAga_st = aga_st;
		mAga_5000 = aga_5000;
		mAga_6000 = aga_6000;
		mAga_0300 = aga_0300;
		mAga_0400 = aga_0400;
		mAga_0500 = aga_0500;
		mAga_0600 = aga_0600;
		mAga_u1 = aga_u1;
		mAga_u2 = aga_u2;
		mAga_freiwillig_kv = aga_freiwillig_kv;
		mAga_freiwillig_pv = aga_freiwillig_pv;
		mRv_unterschied = rv_unterschied;
		mAga_0050 = aga_0050;
		mSag_1000 = sag_1000;
		mSag_3000 = sag_3000;
		mSag_freiwillig_kv = sag_freiwillig_kv;
		mKv_ana_zusatzbeitrag = kv_ana_zusatzbeitrag;
		mKv_aga_zusatzbeitrag = kv_aga_zusatzbeitrag;
		mKv_fw_zusatzbeitrag = kv_fw_zusatzbeitrag;
	}

	/** Writes the line (who, month, list, status and its amounts) to the debug log. */
	public void printBeanValues() {
		// The amounts go through getFieldValues, so they appear scale-free (12.50 shows as 12.5)
		// and in that method's fixed order.
		LOGGER.debug("{} {}, {} {} {} {} {} Entgelt {}", mPers_nr, mFamilienname, mVorname, mMonat_jahr, mListen_typ,
				mArbeitsentgelt_typ, mStatus, java.util.Arrays.toString(getFieldValues()));
	}

	public Date getValidFromDate() {
		return mValidFromDate;
	}

	public String getBeitragsSollIstDescription() {
		return mBeitragsSollIstDescription;
	}

	public void setBeitragsSollIstDescription(String value) {
		mBeitragsSollIstDescription = value;
	}

	public void setTypeOfBeitragEnum(TypeOfBeitragEnum value) {
		mTypeOfBeitragEnum = value;
	}

	public void setSortDateBSBI(Date value) {
		mSortDateBSBI = value;
	}

	public TypeOfPaymentEnum getTypeOfPaymentEnum() {
		return mTypeOfPaymentEnum;
	}

	public void setMonat_bezeichnung(String value) {
		mMonat_bezeichnung = value;
	}

	public void setMonth(Date value) {
		// Changes only mMonth; mSortDate keeps the month given to the constructor until
		// setSortDate is called.
		mMonth = value;
	}

	public void setSortDate(Date value) {
		// Replaces the month-based default from the constructor; null is stored as given and
		// leaves the line without a sort date.
		mSortDate = value;
	}

	public String getPers_nr() {
		return mPers_nr;
	}

	public void setPers_nr(String value) {
		mPers_nr = value;
	}

	/**
	 * For a null literal, Java picks this String overload over setPersonnelNumber(Object).
	 */
	public void setPersonnelNumber(String string) {
		mPersonnelNumber = string;
	}

	public void setValidFromDate(Date date) {
		mValidFromDate = date;
	}

	public void setValidUntilDate(Date date) {
		mValidUntilDate = date;
	}

	public TypeOfStatusEnum getTypeOfStatusEnum() {
		return mTypeOfStatusEnum;
	}

	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	/** The legal area of the line: "West" or "Ost" ("" when unknown). */
	public void setRechtskreis(String value) {
		mRechtskreis = value;
	}

	public void setPlantLawArea(String value) {
		mPlantLawArea = value;
	}

	public void setPlantStdCompanyNumber(String value) {
		mPlantStdCompanyNumber = value;
	}

	public void setSVAccountnumber(String value) {
		mSVAccountnumber = value;
	}

	public void setAssessmentAccountnumber(String value) {
		mAssessmentAccountnumber = value;
	}

	public void setArbeitgeber_code(String value) {
		mArbeitgeber_code = value;
	}

	public void setArbeitgeber_bezeichnung(String value) {
		mArbeitgeber_bezeichnung = value;
	}

	public void setArbeitgeber_plz_ort(String value) {
		mArbeitgeber_plz_ort = value;
	}

	public void setArbeitgeber_str_nr(String value) {
		mArbeitgeber_str_nr = value;
	}

	public void setArbeitgeber_land(String value) {
		mArbeitgeber_land = value;
	}

	public void setRefereToOidHealthFund(String value) {
		mRefereToOidHealthFund = value;
	}

	public void setReferToOidCompHealthFund(String value) {
		mReferToOidCompHealthFund = value;
	}

	public void setReferToHealthFundStdCompanyNr(String value) {
		mReferToHealthFundStdCompanyNr = value;
	}

	public void setReferToArbeitgeberDescription(String value) {
		mReferToArbeitgeberDescription = value;
	}

	public void setSvHealthFundToPlant(Object value) {
		mSvHealthFundToPlant = value;
	}

	public void setAssessmentHealthFundToPlan(boolean value) {
		mAssessmentHealthFundToPlan = value;
	}

	public void setPlantDescription(String value) {
		mPlantDescription = value;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public void setKk_bezeichnung(String value) {
		mKk_bezeichnung = value;
	}

	public void setRefereToHealthFundDescription(String value) {
		mRefereToHealthFundDescription = value;
	}

	public void setReferForSortHealthFundDescritionStdCompanyNr(String value) {
		mReferForSortHealthFundDescritionStdCompanyNr = value;
	}

	public String getReferToArbeitgeberDescription() {
		return mReferToArbeitgeberDescription;
	}

	public String getReferForSortHealthFundDescritionStdCompanyNr() {
		return mReferForSortHealthFundDescritionStdCompanyNr;
	}

	public String getRechtskreis() {
		return mRechtskreis;
	}

	/** The company line of the list header: the employer's description. */
	public String getFirma_bezeichnung() {
		// Reads the same field as getEmployerDescription, so setEmployerDescription drives both
		// names; no setter exists under this name.
		return mEmployerDescription;
	}

	/** The plant line of the list header. */
	public String getBetriebsstaette_bezeichnung() {
		// Reads the same field as getPlantDescription, so setPlantDescription changes both.
		return mPlantDescription;
	}

	public String getArbeitgeber_bezeichnung() {
		return mArbeitgeber_bezeichnung;
	}

	public String getKk_bezeichnung() {
		return mKk_bezeichnung;
	}

	public String getRefereToHealthFundDescription() {
		return mRefereToHealthFundDescription;
	}

	public String getRefereToOidHealthFund() {
		return mRefereToOidHealthFund;
	}

	public Date getSortDateBSBI() {
		return mSortDateBSBI;
	}

	public Date getSortDate() {
		return mSortDate;
	}

	public BigDecimal getArbeitsentgelt() {
		return mArbeitsentgelt;
	}

	public String getPlantStdCompanyNumber() {
		return mPlantStdCompanyNumber;
	}

	public boolean getReferToPLant() {
		// False unless setReferToPLant(true) has been called.
		return mReferToPLant;
	}

	/** Object id of the employer of the line: the plant when it is the employer, else the company. */
	public String getReferToOidArbeitgeber() {
		return mReferToOidArbeitgeber;
	}

	public String getPlantLawArea() {
		return mPlantLawArea;
	}

	public String getArbeitgeber_str_nr() {
		return mArbeitgeber_str_nr;
	}

	public String getArbeitgeber_plz_ort() {
		return mArbeitgeber_plz_ort;
	}

	public String getArbeitgeber_land() {
		return mArbeitgeber_land;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public String getArbeitgeber_code() {
		return mArbeitgeber_code;
	}

	public void setEmployerKey(String value) {
		mEmployerKey = value;
	}

	public void setEmployerDescription(String value) {
		mEmployerDescription = value;
	}

	public boolean getNurUmlage() {
		// False on a new line until setNurUmlage(true) is called.
		return mNurUmlage;
	}

	public String getAssessmentAccountnumber() {
		return mAssessmentAccountnumber;
	}

	public String getSVAccountnumber() {
		return mSVAccountnumber;
	}

	public String getReferToHealthFundStdCompanyNr() {
		return mReferToHealthFundStdCompanyNr;
	}

	public String getReferToOidCompHealthFund() {
		return mReferToOidCompHealthFund;
	}

	public TypeOfBeitragEnum getTypeOfBeitragEnum() {
		return mTypeOfBeitragEnum;
	}

	public TypeOfListEnum getTypeOfListEnum() {
		return mTypeOfListEnum;
	}

	public StatementOfContributionSummBDBean getStatementOfContributionSummBDBean() {
		return mStatementOfContributionSummBDBean;
	}

	public boolean getExcludeBecauseEqualTypeBDBeans() {
		return mExcludeBecauseEqualTypeBDBeans;
	}

	public String getVorname() {
		return mVorname;
	}

	public String getFamilienname() {
		return mFamilienname;
	}

	public BigDecimal getKv_fw_zusatzbeitrag() {
		return mKv_fw_zusatzbeitrag;
	}

	public BigDecimal getKv_aga_zusatzbeitrag() {
		return mKv_aga_zusatzbeitrag;
	}

	public BigDecimal getKv_ana_zusatzbeitrag() {
		return mKv_ana_zusatzbeitrag;
	}

	public BigDecimal getAga_0050() {
		return mAga_0050;
	}

	public String getKug() {
		return mKug;
	}

	public BigDecimal getRv_unterschied() {
		return mRv_unterschied;
	}

	public BigDecimal getAga_freiwillig_pv() {
		return mAga_freiwillig_pv;
	}

	public BigDecimal getAga_freiwillig_kv() {
		return mAga_freiwillig_kv;
	}

	public BigDecimal getAga_u2() {
		return mAga_u2;
	}

	public BigDecimal getAga_u1() {
		return mAga_u1;
	}

	public BigDecimal getAga_0600() {
		return mAga_0600;
	}

	public BigDecimal getAga_0500() {
		return mAga_0500;
	}

	public BigDecimal getAga_0400() {
		return mAga_0400;
	}

	public BigDecimal getAga_0300() {
		return mAga_0300;
	}

	public BigDecimal getAga_6000() {
		return mAga_6000;
	}

	public BigDecimal getAga_5000() {
		return mAga_5000;
	}

	public BigDecimal getAga_st() {
		return mAga_st;
	}

	public BigDecimal getAga_0002() {
		return mAga_0002;
	}

	public BigDecimal getAga_0001() {
		return mAga_0001;
	}

	public BigDecimal getAga_0020() {
		return mAga_0020;
	}

	public BigDecimal getAga_0010() {
		return mAga_0010;
	}

	public BigDecimal getAga_0200() {
		return mAga_0200;
	}

	public BigDecimal getAga_0100() {
		return mAga_0100;
	}

	public BigDecimal getAga_3000() {
		return mAga_3000;
	}

	public BigDecimal getAga_2000() {
		return mAga_2000;
	}

	public BigDecimal getAga_1000() {
		return mAga_1000;
	}

	public BigDecimal getAna_st() {
		return mAna_st;
	}

	public BigDecimal getAna_0002() {
		return mAna_0002;
	}

	public BigDecimal getAna_0001() {
		return mAna_0001;
	}

	public BigDecimal getAna_0020() {
		return mAna_0020;
	}

	public BigDecimal getAna_0010() {
		return mAna_0010;
	}

	public BigDecimal getAna_0200() {
		return mAna_0200;
	}

	public BigDecimal getAna_0100() {
		return mAna_0100;
	}

	public BigDecimal getAna_3000() {
		return mAna_3000;
	}

	public BigDecimal getAna_2000() {
		return mAna_2000;
	}

	public BigDecimal getAna_1000() {
		return mAna_1000;
	}

	public BigDecimal getPv_entgelt() {
		return mPv_entgelt;
	}

	public BigDecimal getRv_entgelt() {
		return mRv_entgelt;
	}

	public BigDecimal getAv_entgelt() {
		return mAv_entgelt;
	}

	public BigDecimal getKv_entgelt() {
		return mKv_entgelt;
	}

	public BigDecimal getUmlageentgelt() {
		return mUmlageentgelt;
	}

	public String getVersicherungsnummer() {
		return mVersicherungsnummer;
	}

	public String getArbeitsentgelt_typ() {
		return mArbeitsentgelt_typ;
	}

	public BigDecimal getSfnZuschlaege() {
		return mSfnZuschlaege;
	}

	public String getPgs() {
		return mPgs;
	}

	public String getParent() {
		return mParent;
	}

	public String getBgs_pv_tage() {
		return mBgs_pv_tage;
	}

	public String getBgs_av_tage() {
		return mBgs_av_tage;
	}

	public String getBgs_rv_tage() {
		return mBgs_rv_tage;
	}

	public String getBgs_kv_tage() {
		return mBgs_kv_tage;
	}

	public String getBgs_pv() {
		return mBgs_pv;
	}

	public String getBgs_av() {
		return mBgs_av;
	}

	public String getBgs_rv() {
		return mBgs_rv;
	}

	public String getBgs_kv() {
		return mBgs_kv;
	}

	public String getMonat_jahr_abrechnung() {
		return mMonat_jahr_abrechnung;
	}

	public String getListen_typ() {
		return mListen_typ;
	}

	public String getStatus() {
		return mStatus;
	}

	public String getMonat_jahr() {
		return mMonat_jahr;
	}

	public String getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setTypeOfStatusEnum(TypeOfStatusEnum value) {
		mTypeOfStatusEnum = value;
	}

	/**
	 * Turns the line into its cancellation (Storno): every amount changes its sign and the social
	 * insurance days get a leading minus.
	 */
	public void makeNegativeValues() {
		// The amounts are negated in the same order in which getFieldValues lists them. A second
		// call flips the amounts back but leaves the days negative, because negateDays keeps text
		// that already starts with a minus.
		mKv_fw_zusatzbeitrag = negate(mKv_fw_zusatzbeitrag);
		mKv_aga_zusatzbeitrag = negate(mKv_aga_zusatzbeitrag);
		mKv_ana_zusatzbeitrag = negate(mKv_ana_zusatzbeitrag);
		mSag_freiwillig_kv = negate(mSag_freiwillig_kv);
		mSag_3000 = negate(mSag_3000);
		mSag_1000 = negate(mSag_1000);
		mAga_0050 = negate(mAga_0050);
		mRv_unterschied = negate(mRv_unterschied);
		mAga_freiwillig_pv = negate(mAga_freiwillig_pv);
		mAga_freiwillig_kv = negate(mAga_freiwillig_kv);
		mAga_u2 = negate(mAga_u2);
		mAga_u1 = negate(mAga_u1);
		mAga_0600 = negate(mAga_0600);
		mAga_0500 = negate(mAga_0500);
		mAga_0400 = negate(mAga_0400);
		mAga_0300 = negate(mAga_0300);
		mAga_6000 = negate(mAga_6000);
		mAga_5000 = negate(mAga_5000);
		mAga_st = negate(mAga_st);
		mAga_0002 = negate(mAga_0002);
		mAga_0001 = negate(mAga_0001);
		mAga_0020 = negate(mAga_0020);
		mAga_0010 = negate(mAga_0010);
		mAga_0200 = negate(mAga_0200);
		mAga_0100 = negate(mAga_0100);
		mAga_3000 = negate(mAga_3000);
		mAga_2000 = negate(mAga_2000);
		mAga_1000 = negate(mAga_1000);
		mAna_st = negate(mAna_st);
		mAna_0002 = negate(mAna_0002);
		mAna_0001 = negate(mAna_0001);
		mAna_0020 = negate(mAna_0020);
		mAna_0010 = negate(mAna_0010);
		mAna_0200 = negate(mAna_0200);
		mAna_0100 = negate(mAna_0100);
		mAna_3000 = negate(mAna_3000);
		mAna_2000 = negate(mAna_2000);
		mAna_1000 = negate(mAna_1000);
		mPv_entgelt = negate(mPv_entgelt);
		mRv_entgelt = negate(mRv_entgelt);
		mAv_entgelt = negate(mAv_entgelt);
		mKv_entgelt = negate(mKv_entgelt);
		mUmlageentgelt = negate(mUmlageentgelt);
		mSfnZuschlaege = negate(mSfnZuschlaege);
		mArbeitsentgelt = negate(mArbeitsentgelt);
		// The days go through negateDays rather than negate because they are text, not numbers.
		mBgs_kv_tage = negateDays(mBgs_kv_tage);
		mBgs_rv_tage = negateDays(mBgs_rv_tage);
		mBgs_av_tage = negateDays(mBgs_av_tage);
		mBgs_pv_tage = negateDays(mBgs_pv_tage);
	}

	private static BigDecimal negate(BigDecimal value) {
		// Null stays null. BigDecimal.negate keeps the scale, so 12.50 becomes -12.50, and zero
		// stays plain zero because BigDecimal has no negative zero.
		return value == null ? null : value.negate();
	}

	private static String negateDays(String days) {
		// Null, blank text, text already starting with "-" and all-zero text such as "00" come
		// back unchanged and untrimmed, so a cancellation never shows "-0".
		if (days == null || days.trim().isEmpty() || days.startsWith("-") || days.trim().matches("0+")) {
			return days;
		}
		// Otherwise the trimmed days get the minus, so " 30" becomes "-30".
		return "-" + days.trim();
	}

	public EmployeeForSOCBean getEmployeeForSOCBean() {
		return mEmployeeForSOCBean;
	}

	/**
	 * The amounts of the line as text, in a fixed order, so that two lines can be compared value by
	 * value (a correction that changes nothing is left out of the list).
	 */
	public String[] getFieldValues() {
		// Holds the same 45 amounts in the same order that makeNegativeValues negates. Days,
		// names, status and dates are left out, so two lines that differ only in those give equal
		// arrays.
		BigDecimal[] values = { mKv_fw_zusatzbeitrag, mKv_aga_zusatzbeitrag, mKv_ana_zusatzbeitrag, mSag_freiwillig_kv, mSag_3000, mSag_1000, mAga_0050, mRv_unterschied, mAga_freiwillig_pv, mAga_freiwillig_kv, mAga_u2, mAga_u1, mAga_0600, mAga_0500, mAga_0400, mAga_0300, mAga_6000, mAga_5000, mAga_st, mAga_0002, mAga_0001, mAga_0020, mAga_0010, mAga_0200, mAga_0100, mAga_3000, mAga_2000, mAga_1000, mAna_st, mAna_0002, mAna_0001, mAna_0020, mAna_0010, mAna_0200, mAna_0100, mAna_3000, mAna_2000, mAna_1000, mPv_entgelt, mRv_entgelt, mAv_entgelt, mKv_entgelt, mUmlageentgelt, mSfnZuschlaege, mArbeitsentgelt };
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// stripTrailingZeros makes the text independent of scale: 12.50 and 12.5 both give
			// "12.5", and 100.00 gives "100" (toPlainString avoids "1E+2"). 0.00 gives "0", while
			// null stays null and so differs from zero.
			result[i] = values[i] == null ? null : values[i].stripTrailingZeros().toPlainString();
		}
		return result;
	}

	public void setExcludeBecauseEqualTypeBDBeans(boolean value) {
		mExcludeBecauseEqualTypeBDBeans = value;
	}

	public Date getMonth() {
		return mMonth;
	}

	public String getEmployerDescription() {
		return mEmployerDescription;
	}

	public String getEmployerKey() {
		return mEmployerKey;
	}

	public void setKug(String value) {
		mKug = value;
	}

	public void setStatementOfContributionSummBDBean(StatementOfContributionSummBDBean statementOfContributionSummBDBean) {
		mStatementOfContributionSummBDBean = statementOfContributionSummBDBean;
	}

	public int getPersonnelNumberInt() {
		// Returns 0 until setPersonnelNumberInt has been called.
		return mPersonnelNumberInt;
	}

	public Object getSvHealthFundToPlant() {
		return mSvHealthFundToPlant;
	}

	public boolean getAssessmentHealthFundToPlan() {
		return mAssessmentHealthFundToPlan;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public String getPlantDescription() {
		return mPlantDescription;
	}

	public void setEffectiveDate(Date value) {
		mEffectiveDate = value;
	}

	public String getMonat_bezeichnung() {
		return mMonat_bezeichnung;
	}

	public void setTypeOfPaymentEnum(TypeOfPaymentEnum value) {
		mTypeOfPaymentEnum = value;
	}

	/**
	 * Overload for callers that hold the value as Object. It casts, so an object that is not a
	 * StatementOfContributionSummBDBean throws ClassCastException, while null is stored as null.
	 */
	public void setStatementOfContributionSummBDBean(Object aobject) {
		mStatementOfContributionSummBDBean = (StatementOfContributionSummBDBean) aobject;
	}

	public BigDecimal getSag_1000() {
		return mSag_1000;
	}

	public BigDecimal getSag_3000() {
		return mSag_3000;
	}

	public BigDecimal getSag_freiwillig_kv() {
		return mSag_freiwillig_kv;
	}

	public Date getEffectiveDate() {
		return mEffectiveDate;
	}


	public void setTypeOfListEnum(TypeOfListEnum value) {
		mTypeOfListEnum = value;
	}



	/**
	 * Sets only the numeric personnel number; neither text field is touched.
	 */
	public void setPersonnelNumberInt(int value) {
		mPersonnelNumberInt = value;
	}





	public void setReferToOidArbeitgeber(String value) {
		mReferToOidArbeitgeber = value;
	}


	public void setReferToPLant(boolean value) {
		mReferToPLant = value;
	}



	public void setSurname(String string) {
		mSurname = string;
	}

	public void setFirstName(String string) {
		mFirstName = string;
	}

	public void setOidEmployee(String value) {
		mOidEmployee = value;
	}

	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}



	public void setNurUmlage(boolean value) {
		mNurUmlage = value;
	}

	public void setStatus(String value) {
		// The status is not a constructor argument, so printBeanValues shows null until this is
		// called.
		mStatus = value;
	}





	public void setSurname(Object q363) {
		// Converts any object with String.valueOf, so the number 42 becomes "42"; null stays null
		// rather than becoming the text "null".
		mSurname = q363 == null ? null : String.valueOf(q363);
	}

	public void setFirstName(Object q364) {
		// Uses the same conversion as setSurname(Object); mVorname is not touched.
		mFirstName = q364 == null ? null : String.valueOf(q364);
	}


	public void setValidFromDate(Object q372) {
		// Casts instead of converting: a value that is not a Date throws ClassCastException, and
		// null clears the date.
		mValidFromDate = (Date) q372;
	}

	public void setValidUntilDate(Object q359) {
		// Follows the same cast rule as setValidFromDate(Object).
		mValidUntilDate = (Date) q359;
	}

	public void setPersonnelNumber(Object aobject) {
		// Uses the same conversion as setSurname(Object); mPers_nr keeps its own value.
		mPersonnelNumber = aobject == null ? null : String.valueOf(aobject);
	}


	public void setEmployeeForSOCBean(EmployeeForSOCBean value) {
		// Neither constructor sets this field; clone gives the copy its own instance of it.
		mEmployeeForSOCBean = value;
	}

	/** A copy with all values and its own copy of the employee bean (for CloneUtils). */
	@Override
	public StatementOfContributionTypeBDBean clone() {
		try {
			// Object.clone copies every field. Strings and BigDecimals cannot change, but the Date
			// objects, the sum bean and mSvHealthFundToPlant stay shared with the original, so
			// changing a Date in place affects both lines.
			StatementOfContributionTypeBDBean copy = (StatementOfContributionTypeBDBean) super.clone();
			// A null employee bean stays null in the copy, without calling clone on it.
			if (mEmployeeForSOCBean != null) {
				copy.mEmployeeForSOCBean = mEmployeeForSOCBean.clone();
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen because the class implements Cloneable; wrapping it unchecked lets the
			// override declare no checked exception.
			throw new IllegalStateException(e);
		}
	}
}
