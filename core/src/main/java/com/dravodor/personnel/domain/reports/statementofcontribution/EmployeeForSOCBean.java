package com.dravodor.personnel.domain.reports.statementofcontribution;

import java.util.Date;

public class EmployeeForSOCBean {
	private Object mAssessmentAccountnumber;
	private Object mAssessmentArbeitgeberDescription;
	private Object mAssessmentHealthFundDesciption;
	private boolean mAssessmentHealthFundToPlan;
	private String mAssessmentStandardCompanyNumber;
	private boolean mBasisVormonat;
	private boolean mDuesgrouphiInt;
	private String mDuesgroupniInt;
	private boolean mDuesgrouppiInt;
	private String mDuesgroupuiInt;
	private String mElternEigenschaft;
	private String mEmployeeVersicherungsNr;
	private String mForSortAssessmentHFDescritionStdCompanyNr;
	private String mForSortMK_SWHealthFundDesriptionStdCompanyNumber;
	private String mForSortSVHealthFundDescriptionStdCompanyNr;
	private byte[] mGeringVerdiener;
	private Object mHealthFundDesciption;
	private String mHealthFundStandardCompanyNumber;
	private Object mInsuranceOidhealthfund;
	private boolean mJustForMW_SW;
	private String mMK_SWAccountnumber;
	private Object mMK_SWArbeitgeberDescription;
	private Object mMK_SWHealthFundDescription;
	private String mMK_SWHealthFundStandardCompanyNumber;
	private boolean mMK_SWHealthFundToPlant;
	private String mMK_SWhi;
	private String mMK_SWni;
	private String mMK_SWpi;
	private String mMK_SWui;
	private int mMK_SWyear;
	private boolean mNurUmlage;
	private Object mOidArbeitgeberAssessment;
	private Object mOidArbeitgeberMK_SW;
	private Object mOidArbeitgeberSVHealthFund;
	private Object mOidAssesmentHealthFund;
	private Object mOidMW_SWHealthFund;
	private Object mOidPlantForLawArea;
	private int mPersongroup;
	private Object mPlantLawArea;
	private String mPlantStdCompanyNumber;
	private boolean mRVZero;
	private String mReferForSortHealthFundDescritionStdCompanyNr;
	private String mReferToArbeitgeberCode;
	private String mReferToArbeitgeberDescription;
	private String mReferToArbeitgeberPlzOrt;
	private String mReferToArbeitgeberStrNr;
	private String mReferToHealthFundStdCompanyNr;
	private Object mReferToOidArbeitgeber;
	private boolean mReferToPLant;
	private String mRefereToHealthFundDescription;
	private Object mRefereToOidHealthFund;
	private String mRvRehabResponsible;
	private String mSVAccountnumber;
	private Object mSVArbeitgeberDescription;
	private byte[] mSpecialCategoryOfPersonsInt;
	private boolean mSvHealthFundToPlant;
	private int mTypeOfAssessmentDuty;
	private boolean mUseTransitionBy31122022;
	private String mVerzichtAufRVReduzierung;

	public EmployeeForSOCBean() {
	}

	public EmployeeForSOCBean(String string, String string2, String string3, String string4, String string5, Object aobject, String string6, Date date, Date date2, Date date3, Date date4, Date date5, boolean bValue, Object aobject2) {
	}

	public EmployeeForSOCBean(String string, String string2, String string3, Object aobject, String string4, String string5, String string6, Date date, Date date2, Date date3, Date date4, Date date5, boolean bValue, Object aobject2) {
	}

	public void setBasisVormonat(boolean bValue) {
		mBasisVormonat = bValue;
	}

	public void setUseTransitionBy31122022(boolean bValue) {
		mUseTransitionBy31122022 = bValue;
	}

	public boolean isUseTransitionBy31122022() {
		return mUseTransitionBy31122022;
	}

	public void setOidPlantForLawArea(String string) {
		mOidPlantForLawArea = string;
	}

	public Object getOidEmployee() {
		return null;
	}

	public String getValidFromDate() {
		return null;
	}

	public String getPersonnelNumber() {
		return null;
	}

	public Object getOidPCompany() {
		return null;
	}

	public String getSurname() {
		return null;
	}

	public String getFirstName() {
		return null;
	}

	public void setOidMW_SWHealthFund(String string) {
		mOidMW_SWHealthFund = string;
	}

	public void setMK_SWyear(int iValue) {
		mMK_SWyear = iValue;
	}

	public void setJustForMW_SW(boolean bValue) {
		mJustForMW_SW = bValue;
	}

	public Object getOidhealthfund() {
		return null;
	}

	public Object getOidAssesmentHealthFund() {
		return mOidAssesmentHealthFund;
	}

	public Date getEffectiveDate() {
		return null;
	}

	public Object getOidMW_SWHealthFund() {
		return mOidMW_SWHealthFund;
	}

	public Object getOidPlant() {
		return null;
	}

	public void setPlantLawArea(String string) {
		mPlantLawArea = string;
	}

	public void setPlantStdCompanyNumber(String string) {
		mPlantStdCompanyNumber = string;
	}

	public void setReferToArbeitgeberDescription(String string) {
		mReferToArbeitgeberDescription = string;
	}

	public void setReferToArbeitgeberCode(String string) {
		mReferToArbeitgeberCode = string;
	}

	public void setReferToArbeitgeberPlzOrt(String string) {
		mReferToArbeitgeberPlzOrt = string;
	}

	public void setReferToArbeitgeberStrNr(String string) {
		mReferToArbeitgeberStrNr = string;
	}

	public void setMK_SWHealthFundToPlant(boolean bValue) {
		mMK_SWHealthFundToPlant = bValue;
	}

	public Object getPlantDescription() {
		return null;
	}

	public boolean getMK_SWHealthFundToPlant() {
		return mMK_SWHealthFundToPlant;
	}

	public Object getOidPlantForLawArea() {
		return mOidPlantForLawArea;
	}

	public Object getPlantLawArea() {
		return mPlantLawArea;
	}

	public void setSVAccountnumber(String string) {
		mSVAccountnumber = string;
	}

	public void setSvHealthFundToPlant(boolean bValue) {
		mSvHealthFundToPlant = bValue;
	}

	public void setSVArbeitgeberDescription(String string) {
		mSVArbeitgeberDescription = string;
	}

	public boolean getSvHealthFundToPlant() {
		return mSvHealthFundToPlant;
	}

	public void setMK_SWHealthFundDescription(String string) {
		mMK_SWHealthFundDescription = string;
	}

	public void setMK_SWHealthFundStandardCompanyNumber(String string) {
		mMK_SWHealthFundStandardCompanyNumber = string;
	}

	public void setForSortMK_SWHealthFundDesriptionStdCompanyNumber(String string) {
		mForSortMK_SWHealthFundDesriptionStdCompanyNumber = string;
	}

	public Object getInsuranceOidhealthfund() {
		return mInsuranceOidhealthfund;
	}

	public String getPlantStdCompanyNumber() {
		return mPlantStdCompanyNumber;
	}

	public void setAssessmentHealthFundToPlan(boolean bValue) {
		mAssessmentHealthFundToPlan = bValue;
	}

	public Object getAssessmentAccountnumber() {
		return mAssessmentAccountnumber;
	}

	public void setReferToPLant(boolean bValue) {
		mReferToPLant = bValue;
	}

	public void setReferToHealthFundStdCompanyNr(String string) {
		mReferToHealthFundStdCompanyNr = string;
	}

	public void setRefereToOidHealthFund(String string) {
		mRefereToOidHealthFund = string;
	}

	public void setRefereToHealthFundDescription(String string) {
		mRefereToHealthFundDescription = string;
	}

	public void setReferForSortHealthFundDescritionStdCompanyNr(String string) {
		mReferForSortHealthFundDescritionStdCompanyNr = string;
	}

	public void setAssessmentHealthFundDesciption(String string) {
		mAssessmentHealthFundDesciption = string;
	}

	public void setAssessmentStandardCompanyNumber(String string) {
		mAssessmentStandardCompanyNumber = string;
	}

	public void setForSortAssessmentHFDescritionStdCompanyNr(String string) {
		mForSortAssessmentHFDescritionStdCompanyNr = string;
	}

	public void setOidAssesmentHealthFund(String string) {
		mOidAssesmentHealthFund = string;
	}

	public void setTypeOfAssessmentDuty(int iValue) {
		mTypeOfAssessmentDuty = iValue;
	}

	public void setRVZero(boolean bValue) {
		mRVZero = bValue;
	}

	public boolean getDuesgrouphiInt() {
		return mDuesgrouphiInt;
	}

	public boolean getDuesgrouppiInt() {
		return mDuesgrouppiInt;
	}

	public EmployeeForSOCBean createNew() {
		return null;
	}

	public Object getHealthFundDesciption() {
		return mHealthFundDesciption;
	}

	public String getHealthFundStandardCompanyNumber() {
		return mHealthFundStandardCompanyNumber;
	}

	public Object getOidArbeitgeberSVHealthFund() {
		return mOidArbeitgeberSVHealthFund;
	}

	public Object getSVArbeitgeberDescription() {
		return mSVArbeitgeberDescription;
	}

	public void setNurUmlage(boolean bValue) {
		mNurUmlage = bValue;
	}

	public Object getAssessmentHealthFundDesciption() {
		return mAssessmentHealthFundDesciption;
	}

	public String getAssessmentStandardCompanyNumber() {
		return mAssessmentStandardCompanyNumber;
	}

	public String getForSortAssessmentHFDescritionStdCompanyNr() {
		return mForSortAssessmentHFDescritionStdCompanyNr;
	}

	public Object getOidArbeitgeberAssessment() {
		return mOidArbeitgeberAssessment;
	}

	public Object getAssessmentArbeitgeberDescription() {
		return mAssessmentArbeitgeberDescription;
	}

	public boolean getAssessmentHealthFundToPlan() {
		return mAssessmentHealthFundToPlan;
	}

	public Object getMK_SWHealthFundDescription() {
		return mMK_SWHealthFundDescription;
	}

	public String getMK_SWHealthFundStandardCompanyNumber() {
		return mMK_SWHealthFundStandardCompanyNumber;
	}

	public Object getOidArbeitgeberMK_SW() {
		return mOidArbeitgeberMK_SW;
	}

	public Object getMK_SWArbeitgeberDescription() {
		return mMK_SWArbeitgeberDescription;
	}

	public Object getRefereToOidHealthFund() {
		return mRefereToOidHealthFund;
	}

	public int getPersongroup() {
		return mPersongroup;
	}

	public void setHealthFundDesciption(String string) {
		mHealthFundDesciption = string;
	}

	public void setHealthFundStandardCompanyNumber(String string) {
		mHealthFundStandardCompanyNumber = string;
	}

	public Object setForSortSVHealthFundDescriptionStdCompanyNr(String string) {
		mForSortSVHealthFundDescriptionStdCompanyNr = string;
		return null;
	}

	public void setInsuranceOidhealthfund(String string) {
		mInsuranceOidhealthfund = string;
	}

	public void setOidPlantForLawArea(Object aobject) {
		mOidPlantForLawArea = aobject;
	}

	public void setOidArbeitgeberMK_SW(Object aobject) {
		mOidArbeitgeberMK_SW = aobject;
	}

	public void setMK_SWArbeitgeberDescription(Object aobject) {
		mMK_SWArbeitgeberDescription = aobject;
	}

	public void setOidArbeitgeberSVHealthFund(Object aobject) {
		mOidArbeitgeberSVHealthFund = aobject;
	}

	public void setAssessmentAccountnumber(String string) {
		mAssessmentAccountnumber = string;
	}

	public void setOidArbeitgeberAssessment(Object aobject) {
		mOidArbeitgeberAssessment = aobject;
	}

	public void setAssessmentArbeitgeberDescription(Object aobject) {
		mAssessmentArbeitgeberDescription = aobject;
	}

	public void setReferToOidArbeitgeber(Object aobject) {
		mReferToOidArbeitgeber = aobject;
	}

	public void setReferToArbeitgeberDescription(Object aobject) {
		mReferToArbeitgeberDescription = aobject == null ? null : String.valueOf(aobject);
	}

	public void setRefereToHealthFundDescription(Object aobject) {
		mRefereToHealthFundDescription = aobject == null ? null : String.valueOf(aobject);
	}

	public void setRefereToOidHealthFund(Object aobject) {
		mRefereToOidHealthFund = aobject;
	}

	public String getReferToHealthFundStdCompanyNr() {
		return mReferToHealthFundStdCompanyNr;
	}

	public Object getReferToOidArbeitgeber() {
		return mReferToOidArbeitgeber;
	}

	public void setMK_SWhi(String string) {
		mMK_SWhi = string;
	}

	public void setMK_SWni(String string) {
		mMK_SWni = string;
	}

	public void setMK_SWpi(String string) {
		mMK_SWpi = string;
	}

	public void setMK_SWui(String string) {
		mMK_SWui = string;
	}

	public void setDuesgrouphiInt(String string) {
		mDuesgrouphiInt = "T".equals(string);
	}

	public void setDuesgrouppiInt(String string) {
		mDuesgrouppiInt = "T".equals(string);
	}

	public void setDuesgroupuiInt(String string) {
		mDuesgroupuiInt = string;
	}

	public void setDuesgroupniInt(String string) {
		mDuesgroupniInt = string;
	}

	public void setElternEigenschaft(String string) {
		mElternEigenschaft = string;
	}

	public void setPersongroup(String string) {
		mPersongroup = string == null || string.isEmpty() ? 0 : Integer.parseInt(string.trim());
	}

	public void setEmployeeVersicherungsNr(String string) {
		mEmployeeVersicherungsNr = string;
	}

	public void setGeringVerdiener(byte[] bytes) {
		mGeringVerdiener = bytes;
	}

	public void setSpecialCategoryOfPersonsInt(byte[] bytes) {
		mSpecialCategoryOfPersonsInt = bytes;
	}

	public void setVerzichtAufRVReduzierung(String string) {
		mVerzichtAufRVReduzierung = string;
	}

	public void setRvRehabResponsible(String string) {
		mRvRehabResponsible = string;
	}

	public void setTypeOfAssessmentDuty(byte[] bytes) {
		throw new UnsupportedOperationException("setTypeOfAssessmentDuty(byte[])");
	}

	public void setMK_SWhi(Object q598) {
		mMK_SWhi = q598 == null ? null : String.valueOf(q598);
	}

	public void setMK_SWni(Object q599) {
		mMK_SWni = q599 == null ? null : String.valueOf(q599);
	}

	public void setMK_SWpi(Object q600) {
		mMK_SWpi = q600 == null ? null : String.valueOf(q600);
	}

	public void setMK_SWui(Object q601) {
		mMK_SWui = q601 == null ? null : String.valueOf(q601);
	}

	public void setDuesgrouphiInt(Object q218) {
		throw new UnsupportedOperationException("setDuesgrouphiInt(Object)");
	}

	public void setDuesgrouppiInt(Object q220) {
		throw new UnsupportedOperationException("setDuesgrouppiInt(Object)");
	}

	public void setDuesgroupuiInt(Object q221) {
		mDuesgroupuiInt = q221 == null ? null : String.valueOf(q221);
	}

	public void setDuesgroupniInt(Object q222) {
		mDuesgroupniInt = q222 == null ? null : String.valueOf(q222);
	}

	public void setElternEigenschaft(boolean bValue) {
		mElternEigenschaft = String.valueOf(bValue);
	}

	public void setPersongroup(Object q223) {
		throw new UnsupportedOperationException("setPersongroup(Object)");
	}

	public void setEmployeeVersicherungsNr(Object q290) {
		mEmployeeVersicherungsNr = q290 == null ? null : String.valueOf(q290);
	}

	public void setVerzichtAufRVReduzierung(Object q263) {
		mVerzichtAufRVReduzierung = q263 == null ? null : String.valueOf(q263);
	}

	public void setRvRehabResponsible(Object q306) {
		mRvRehabResponsible = q306 == null ? null : String.valueOf(q306);
	}

	public void setGeringVerdiener(int iValue) {
		throw new UnsupportedOperationException("setGeringVerdiener(int)");
	}

	public void setSpecialCategoryOfPersonsInt(int iValue) {
		throw new UnsupportedOperationException("setSpecialCategoryOfPersonsInt(int)");
	}

	public void setDuesgrouphiInt(int iValue) {
		throw new UnsupportedOperationException("setDuesgrouphiInt(int)");
	}

	public void setDuesgrouppiInt(int iValue) {
		throw new UnsupportedOperationException("setDuesgrouppiInt(int)");
	}

	public void setDuesgroupuiInt(int iValue) {
		mDuesgroupuiInt = String.valueOf(iValue);
	}

	public void setDuesgroupniInt(int iValue) {
		mDuesgroupniInt = String.valueOf(iValue);
	}

	public void setPersongroup(int iValue) {
		mPersongroup = iValue;
	}

	public void setVerzichtAufRVReduzierung(boolean bValue) {
		mVerzichtAufRVReduzierung = String.valueOf(bValue);
	}

	public void setMK_SWAccountnumber(String string) {
		mMK_SWAccountnumber = string;
	}
}
