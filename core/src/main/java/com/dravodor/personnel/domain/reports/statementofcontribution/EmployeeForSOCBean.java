/*
 * Carries the data of one employee period for the statement of contribution. This covers name,
 * personnel number, the oids of employee, company and plant, and the period dates. The health
 * funds with their account numbers, descriptions, company numbers and sort keys, the employers
 * they refer to, the dues groups, the person group and a set of flags are set one by one
 * afterwards. The constructor fills only the identity and date fields, and everything else keeps
 * its default until a setter runs. clone and createNew copy all fields at once, so one period can
 * serve as the template of the next.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One employee period of the statement of contribution: the employee, employer and period, his
 * contribution groups and person group from the insurance data, and the health funds (social
 * insurance, assessment, mini job) with the employer they are assigned to.
 */
public class EmployeeForSOCBean implements Cloneable {
	/**
	 * Identity fields are set only by the fourteen-argument constructor and have no setters, so a
	 * bean from the no-argument constructor keeps them null.
	 */
	private String mPersonnelNumber;
	private String mSurname;
	private String mFirstName;
	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidPlant;
	private String mPlantDescription;
	/**
	 * The Date objects are stored as passed, not copied. A caller that changes one in place
	 * changes this bean and every clone that shares it.
	 */
	private Date mEffectiveDate;
	private Date mValidFromDate;
	private Date mValidUntilDate;
	private Date mEmployeeStartDate;
	private Date mCurrentFirstDate;
	private Date mDateOfWithDrawal;
	private Date mDateOfEntry;
	/**
	 * The remaining string fields are null until their setters are called; nothing here derives
	 * one from another.
	 */
	private String mAssessmentAccountnumber;
	private String mAssessmentHealthFundDesciption;
	private String mAssessmentStandardCompanyNumber;
	/**
	 * Sort keys of the three health funds. The getters hand back whatever the caller stored, and
	 * no key is built here.
	 */
	private String mForSortAssessmentHFDescritionStdCompanyNr;
	private String mForSortMK_SWHealthFundDesriptionStdCompanyNumber;
	private String mForSortSVHealthFundDescriptionStdCompanyNr;
	private String mHealthFundDesciption;
	private String mHealthFundStandardCompanyNumber;
	/**
	 * Read and written under two names: the Insurance accessors and
	 * getOidhealthfund/setOidhealthfund all use this one field.
	 */
	private String mInsuranceOidhealthfund;
	private String mMK_SWAccountnumber;
	private String mMK_SWHealthFundDescription;
	private String mMK_SWHealthFundStandardCompanyNumber;
	private String mOidAssesmentHealthFund;
	private String mOidMW_SWHealthFund;
	private String mOidPlantForLawArea;
	private String mPlantLawArea;
	private String mPlantStdCompanyNumber;
	private String mReferForSortHealthFundDescritionStdCompanyNr;
	private String mReferToArbeitgeberCode;
	private String mReferToArbeitgeberDescription;
	private String mReferToArbeitgeberPlzOrt;
	private String mReferToArbeitgeberStrNr;
	private String mReferToHealthFundStdCompanyNr;
	private String mRefereToHealthFundDescription;
	private String mRefereToOidHealthFund;
	private String mSVAccountnumber;
	private String mSVArbeitgeberDescription;
	private String mEmployeeVersicherungsNr;
	private String mOidArbeitgeberAssessment;
	private String mOidArbeitgeberMK_SW;
	private String mOidArbeitgeberSVHealthFund;
	private String mReferToOidArbeitgeber;
	private String mAssessmentArbeitgeberDescription;
	private String mMK_SWArbeitgeberDescription;
	/**
	 * Four MK_SW values with the suffixes hi, ni, pi and ui are stored as text, while the dues
	 * groups with the same suffixes below are ints.
	 */
	private String mMK_SWhi;
	private String mMK_SWni;
	private String mMK_SWpi;
	private String mMK_SWui;
	/**
	 * The int fields are 0 until set, so an unset dues group, year or person group looks the same
	 * as a stored 0.
	 */
	private int mDuesgrouphiInt;
	private int mDuesgrouppiInt;
	private int mDuesgroupuiInt;
	private int mDuesgroupniInt;
	private int mMK_SWyear;
	private int mPersongroup;
	private int mTypeOfAssessmentDuty;
	private int mGeringVerdiener;
	private int mSpecialCategoryOfPersonsInt;
	/**
	 * The flags start false. Their getters use the get prefix, except isUseTransitionBy31122022.
	 */
	private boolean mBasisVormonat;
	private boolean mUseTransitionBy31122022;
	private boolean mJustForMW_SW;
	private boolean mVerrechnungUmlageErstattung;
	private boolean mMK_SWHealthFundToPlant;
	private boolean mSvHealthFundToPlant;
	private boolean mAssessmentHealthFundToPlan;
	private boolean mReferToPLant;
	private boolean mRVZero;
	private boolean mNurUmlage;
	private boolean mElternEigenschaft;
	private boolean mVerzichtAufRVReduzierung;
	private boolean mRvRehabResponsible;
	/**
	 * Stays null until set; no zero is put in its place.
	 */
	private BigDecimal mGleitzoneObergrenze;

	/**
	 * Every field keeps its default: null references, 0 and false.
	 */
	public EmployeeForSOCBean() {
	}

	/**
	 * Sets the identity and date fields only; the health fund, employer, group and flag fields
	 * stay at their defaults.
	 */
	public EmployeeForSOCBean(String personnelNumber, String surname, String firstName, String oidEmployee, String oidPCompany, String oidPlant, String plantDescription, Date effectiveDate, Date validFromDate, Date validUntilDate, Date employeeStartDate, Date currentFirstDate, Date dateOfWithDrawal, Date dateOfEntry) {
		mPersonnelNumber = personnelNumber;
		mSurname = surname;
		mFirstName = firstName;
		mOidEmployee = oidEmployee;
		mOidPCompany = oidPCompany;
		mOidPlant = oidPlant;
		mPlantDescription = plantDescription;
		mEffectiveDate = effectiveDate;
		mValidFromDate = validFromDate;
		mValidUntilDate = validUntilDate;
		mEmployeeStartDate = employeeStartDate;
		mCurrentFirstDate = currentFirstDate;
		mDateOfWithDrawal = dateOfWithDrawal;
		mDateOfEntry = dateOfEntry;
	}

	/** A copy with all values (public, so that CloneUtils can copy the bean). */
	@Override
	public EmployeeForSOCBean clone() {
		try {
			// Object.clone copies each field value. Strings, BigDecimal, ints and booleans cannot
			// be changed through the copy, but the copy and the original share the same Date
			// objects.
			return (EmployeeForSOCBean) super.clone();
		} catch (CloneNotSupportedException e) {
			// This cannot be reached, as the class implements Cloneable; the checked exception is
			// only wrapped.
			throw new IllegalStateException(e);
		}
	}

	/** A copy with all values; the copy is changed independently. */
	public EmployeeForSOCBean createNew() {
		// Returns clone(), so a setter called on the copy leaves the original alone, while a Date
		// changed in place still shows in both.
		return clone();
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

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public String getPlantDescription() {
		return mPlantDescription;
	}

	/**
	 * Returns the stored Date itself, so changes to it reach the bean.
	 */
	public Date getEffectiveDate() {
		return mEffectiveDate;
	}

	public Date getValidFromDate() {
		return mValidFromDate;
	}

	public Date getValidUntilDate() {
		return mValidUntilDate;
	}

	public Date getEmployeeStartDate() {
		return mEmployeeStartDate;
	}

	public Date getCurrentFirstDate() {
		return mCurrentFirstDate;
	}

	public Date getDateOfWithDrawal() {
		return mDateOfWithDrawal;
	}

	public Date getDateOfEntry() {
		return mDateOfEntry;
	}

	/**
	 * The assessment fund's account number, description and company number are set independently;
	 * setting one leaves the others as they were.
	 */
	public String getAssessmentAccountnumber() {
		return mAssessmentAccountnumber;
	}

	public void setAssessmentAccountnumber(String value) {
		mAssessmentAccountnumber = value;
	}

	public String getAssessmentHealthFundDesciption() {
		return mAssessmentHealthFundDesciption;
	}

	public void setAssessmentHealthFundDesciption(String value) {
		mAssessmentHealthFundDesciption = value;
	}

	public String getAssessmentStandardCompanyNumber() {
		return mAssessmentStandardCompanyNumber;
	}

	public void setAssessmentStandardCompanyNumber(String value) {
		mAssessmentStandardCompanyNumber = value;
	}

	public String getForSortAssessmentHFDescritionStdCompanyNr() {
		return mForSortAssessmentHFDescritionStdCompanyNr;
	}

	public void setForSortAssessmentHFDescritionStdCompanyNr(String value) {
		mForSortAssessmentHFDescritionStdCompanyNr = value;
	}

	public String getForSortMK_SWHealthFundDesriptionStdCompanyNumber() {
		return mForSortMK_SWHealthFundDesriptionStdCompanyNumber;
	}

	public void setForSortMK_SWHealthFundDesriptionStdCompanyNumber(String value) {
		mForSortMK_SWHealthFundDesriptionStdCompanyNumber = value;
	}

	public String getForSortSVHealthFundDescriptionStdCompanyNr() {
		return mForSortSVHealthFundDescriptionStdCompanyNr;
	}

	public void setForSortSVHealthFundDescriptionStdCompanyNr(String value) {
		mForSortSVHealthFundDescriptionStdCompanyNr = value;
	}

	public String getHealthFundDesciption() {
		return mHealthFundDesciption;
	}

	public void setHealthFundDesciption(String value) {
		mHealthFundDesciption = value;
	}

	public String getHealthFundStandardCompanyNumber() {
		return mHealthFundStandardCompanyNumber;
	}

	public void setHealthFundStandardCompanyNumber(String value) {
		mHealthFundStandardCompanyNumber = value;
	}

	public String getInsuranceOidhealthfund() {
		return mInsuranceOidhealthfund;
	}

	/**
	 * Also changes what getOidhealthfund returns.
	 */
	public void setInsuranceOidhealthfund(String value) {
		mInsuranceOidhealthfund = value;
	}

	public String getMK_SWAccountnumber() {
		return mMK_SWAccountnumber;
	}

	public void setMK_SWAccountnumber(String value) {
		mMK_SWAccountnumber = value;
	}

	public String getMK_SWHealthFundDescription() {
		return mMK_SWHealthFundDescription;
	}

	public void setMK_SWHealthFundDescription(String value) {
		mMK_SWHealthFundDescription = value;
	}

	public String getMK_SWHealthFundStandardCompanyNumber() {
		return mMK_SWHealthFundStandardCompanyNumber;
	}

	public void setMK_SWHealthFundStandardCompanyNumber(String value) {
		mMK_SWHealthFundStandardCompanyNumber = value;
	}

	public String getOidAssesmentHealthFund() {
		return mOidAssesmentHealthFund;
	}

	public void setOidAssesmentHealthFund(String value) {
		mOidAssesmentHealthFund = value;
	}

	/**
	 * Used as it stands, next to the accessors named MK_SW.
	 */
	public String getOidMW_SWHealthFund() {
		return mOidMW_SWHealthFund;
	}

	public void setOidMW_SWHealthFund(String value) {
		mOidMW_SWHealthFund = value;
	}

	public String getOidPlantForLawArea() {
		return mOidPlantForLawArea;
	}

	public void setOidPlantForLawArea(String value) {
		mOidPlantForLawArea = value;
	}

	public String getPlantLawArea() {
		return mPlantLawArea;
	}

	public void setPlantLawArea(String value) {
		mPlantLawArea = value;
	}

	public String getPlantStdCompanyNumber() {
		return mPlantStdCompanyNumber;
	}

	public void setPlantStdCompanyNumber(String value) {
		mPlantStdCompanyNumber = value;
	}

	public String getReferForSortHealthFundDescritionStdCompanyNr() {
		return mReferForSortHealthFundDescritionStdCompanyNr;
	}

	public void setReferForSortHealthFundDescritionStdCompanyNr(String value) {
		mReferForSortHealthFundDescritionStdCompanyNr = value;
	}

	/**
	 * The referred employer's code, description, PlzOrt and StrNr are set as separate texts and
	 * are not checked against each other.
	 */
	public String getReferToArbeitgeberCode() {
		return mReferToArbeitgeberCode;
	}

	public void setReferToArbeitgeberCode(String value) {
		mReferToArbeitgeberCode = value;
	}

	public String getReferToArbeitgeberDescription() {
		return mReferToArbeitgeberDescription;
	}

	public void setReferToArbeitgeberDescription(String value) {
		mReferToArbeitgeberDescription = value;
	}

	public String getReferToArbeitgeberPlzOrt() {
		return mReferToArbeitgeberPlzOrt;
	}

	public void setReferToArbeitgeberPlzOrt(String value) {
		mReferToArbeitgeberPlzOrt = value;
	}

	public String getReferToArbeitgeberStrNr() {
		return mReferToArbeitgeberStrNr;
	}

	public void setReferToArbeitgeberStrNr(String value) {
		mReferToArbeitgeberStrNr = value;
	}

	public String getReferToHealthFundStdCompanyNr() {
		return mReferToHealthFundStdCompanyNr;
	}

	public void setReferToHealthFundStdCompanyNr(String value) {
		mReferToHealthFundStdCompanyNr = value;
	}

	public String getRefereToHealthFundDescription() {
		return mRefereToHealthFundDescription;
	}

	public void setRefereToHealthFundDescription(String value) {
		mRefereToHealthFundDescription = value;
	}

	/**
	 * Oid of the referred health fund. Its description and company number are held in separate
	 * fields and set separately.
	 */
	public String getRefereToOidHealthFund() {
		return mRefereToOidHealthFund;
	}

	public void setRefereToOidHealthFund(String value) {
		mRefereToOidHealthFund = value;
	}

	public String getSVAccountnumber() {
		return mSVAccountnumber;
	}

	public void setSVAccountnumber(String value) {
		mSVAccountnumber = value;
	}

	public String getSVArbeitgeberDescription() {
		return mSVArbeitgeberDescription;
	}

	public void setSVArbeitgeberDescription(String value) {
		mSVArbeitgeberDescription = value;
	}

	public String getEmployeeVersicherungsNr() {
		return mEmployeeVersicherungsNr;
	}

	public void setEmployeeVersicherungsNr(String value) {
		mEmployeeVersicherungsNr = value;
	}

	/** the health fund the employee is reported at: the one of his insurance (one value under both names) */
	public String getOidhealthfund() {
		return mInsuranceOidhealthfund;
	}

	/**
	 * Writes mInsuranceOidhealthfund, so the value set here is also what getInsuranceOidhealthfund
	 * returns, and whichever of the two setters runs last wins.
	 */
	public void setOidhealthfund(String value) {
		mInsuranceOidhealthfund = value;
	}

	/**
	 * Employer oids of the assessment, MK_SW and SV health funds are kept apart from the referred
	 * employer in mReferToOidArbeitgeber.
	 */
	public String getOidArbeitgeberAssessment() {
		return mOidArbeitgeberAssessment;
	}

	public void setOidArbeitgeberAssessment(String value) {
		mOidArbeitgeberAssessment = value;
	}

	public String getOidArbeitgeberMK_SW() {
		return mOidArbeitgeberMK_SW;
	}

	public void setOidArbeitgeberMK_SW(String value) {
		mOidArbeitgeberMK_SW = value;
	}

	public String getOidArbeitgeberSVHealthFund() {
		return mOidArbeitgeberSVHealthFund;
	}

	public void setOidArbeitgeberSVHealthFund(String value) {
		mOidArbeitgeberSVHealthFund = value;
	}

	public String getReferToOidArbeitgeber() {
		return mReferToOidArbeitgeber;
	}

	public void setReferToOidArbeitgeber(String value) {
		mReferToOidArbeitgeber = value;
	}

	public String getAssessmentArbeitgeberDescription() {
		return mAssessmentArbeitgeberDescription;
	}

	public void setAssessmentArbeitgeberDescription(String value) {
		mAssessmentArbeitgeberDescription = value;
	}

	public String getMK_SWArbeitgeberDescription() {
		return mMK_SWArbeitgeberDescription;
	}

	public void setMK_SWArbeitgeberDescription(String value) {
		mMK_SWArbeitgeberDescription = value;
	}

	public String getMK_SWhi() {
		return mMK_SWhi;
	}

	public void setMK_SWhi(String value) {
		mMK_SWhi = value;
	}

	public String getMK_SWni() {
		return mMK_SWni;
	}

	public void setMK_SWni(String value) {
		mMK_SWni = value;
	}

	public String getMK_SWpi() {
		return mMK_SWpi;
	}

	public void setMK_SWpi(String value) {
		mMK_SWpi = value;
	}

	public String getMK_SWui() {
		return mMK_SWui;
	}

	public void setMK_SWui(String value) {
		mMK_SWui = value;
	}

	/**
	 * Dues groups are plain ints, and the setters take any value, negatives included, without a
	 * range check.
	 */
	public int getDuesgrouphiInt() {
		return mDuesgrouphiInt;
	}

	public void setDuesgrouphiInt(int value) {
		mDuesgrouphiInt = value;
	}

	public int getDuesgrouppiInt() {
		return mDuesgrouppiInt;
	}

	public void setDuesgrouppiInt(int value) {
		mDuesgrouppiInt = value;
	}

	public int getDuesgroupuiInt() {
		return mDuesgroupuiInt;
	}

	public void setDuesgroupuiInt(int value) {
		mDuesgroupuiInt = value;
	}

	public int getDuesgroupniInt() {
		return mDuesgroupniInt;
	}

	public void setDuesgroupniInt(int value) {
		mDuesgroupniInt = value;
	}

	/**
	 * The MK_SW year is stored as given and is 0 until set.
	 */
	public int getMK_SWyear() {
		return mMK_SWyear;
	}

	public void setMK_SWyear(int value) {
		mMK_SWyear = value;
	}

	public int getPersongroup() {
		return mPersongroup;
	}

	public void setPersongroup(int value) {
		mPersongroup = value;
	}

	/**
	 * The assessment duty type, GeringVerdiener and SpecialCategoryOfPersonsInt are int codes
	 * stored exactly as given.
	 */
	public int getTypeOfAssessmentDuty() {
		return mTypeOfAssessmentDuty;
	}

	public void setTypeOfAssessmentDuty(int value) {
		mTypeOfAssessmentDuty = value;
	}

	public int getGeringVerdiener() {
		return mGeringVerdiener;
	}

	public void setGeringVerdiener(int value) {
		mGeringVerdiener = value;
	}

	public int getSpecialCategoryOfPersonsInt() {
		return mSpecialCategoryOfPersonsInt;
	}

	public void setSpecialCategoryOfPersonsInt(int value) {
		mSpecialCategoryOfPersonsInt = value;
	}

	public boolean getBasisVormonat() {
		return mBasisVormonat;
	}

	public void setBasisVormonat(boolean value) {
		mBasisVormonat = value;
	}

	public boolean isUseTransitionBy31122022() {
		return mUseTransitionBy31122022;
	}

	public void setUseTransitionBy31122022(boolean value) {
		mUseTransitionBy31122022 = value;
	}

	public boolean getJustForMW_SW() {
		return mJustForMW_SW;
	}

	public void setJustForMW_SW(boolean value) {
		mJustForMW_SW = value;
	}

	/**
	 * Three separate flags, for the MK_SW, SV and assessment funds; setting one leaves the other
	 * two unchanged.
	 */
	public boolean getMK_SWHealthFundToPlant() {
		return mMK_SWHealthFundToPlant;
	}

	public void setMK_SWHealthFundToPlant(boolean value) {
		mMK_SWHealthFundToPlant = value;
	}

	public boolean getSvHealthFundToPlant() {
		return mSvHealthFundToPlant;
	}

	public void setSvHealthFundToPlant(boolean value) {
		mSvHealthFundToPlant = value;
	}

	public boolean getAssessmentHealthFundToPlan() {
		return mAssessmentHealthFundToPlan;
	}

	public void setAssessmentHealthFundToPlan(boolean value) {
		mAssessmentHealthFundToPlan = value;
	}

	/**
	 * Stored apart from the three ToPlant flags above and starts false.
	 */
	public boolean getReferToPLant() {
		return mReferToPLant;
	}

	public void setReferToPLant(boolean value) {
		mReferToPLant = value;
	}

	/**
	 * RVZero, NurUmlage, ElternEigenschaft, VerzichtAufRVReduzierung and RvRehabResponsible are
	 * independent flags that start false.
	 */
	public boolean getRVZero() {
		return mRVZero;
	}

	public void setRVZero(boolean value) {
		mRVZero = value;
	}

	public boolean getNurUmlage() {
		return mNurUmlage;
	}

	public void setNurUmlage(boolean value) {
		mNurUmlage = value;
	}

	public boolean getElternEigenschaft() {
		return mElternEigenschaft;
	}

	public void setElternEigenschaft(boolean value) {
		mElternEigenschaft = value;
	}

	public boolean getVerzichtAufRVReduzierung() {
		return mVerzichtAufRVReduzierung;
	}

	public void setVerzichtAufRVReduzierung(boolean value) {
		mVerzichtAufRVReduzierung = value;
	}

	public boolean getRvRehabResponsible() {
		return mRvRehabResponsible;
	}

	public void setRvRehabResponsible(boolean value) {
		mRvRehabResponsible = value;
	}

	/**
	 * BigDecimal is immutable, so a clone that shares this value cannot change it for the
	 * original.
	 */
	public BigDecimal getGleitzoneObergrenze() {
		return mGleitzoneObergrenze;
	}

	/**
	 * null is accepted and kept as is.
	 */
	public void setGleitzoneObergrenze(BigDecimal value) {
		mGleitzoneObergrenze = value;
	}

	/** Whether the assessment refunds (U1/U2) are set off against the dues of the health fund. */
	public boolean getVerrechnungUmlageErstattung() {
		return mVerrechnungUmlageErstattung;
	}

	/**
	 * Starts false until this is called, and clone carries the value over to the copy.
	 */
	public void setVerrechnungUmlageErstattung(boolean value) {
		mVerrechnungUmlageErstattung = value;
	}
}
