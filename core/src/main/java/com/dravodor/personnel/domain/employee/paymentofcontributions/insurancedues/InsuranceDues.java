package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import java.math.BigDecimal;
import java.util.Date;

public class InsuranceDues {

	private BigDecimal mAdditionalDecimal;
	private Object mAdditionalDuesHIER;
	private int mAdditionalInteger;
	private String mAdditionalString;
	private BigDecimal mAddititionalDuesHI;
	private BigDecimal mAddititionalDuesVHI;
	private BigDecimal mAssessmentPayment;
	private String mCompanyDescription;
	private Date mDateOfList;
	private String mDuesAccountNumber;
	private int mDuesGroupHI;
	private int mDuesGroupNI;
	private int mDuesGroupPI;
	private int mDuesGroupUI;
	private BigDecimal mEeHi1000;
	private BigDecimal mEeHi2000;
	private BigDecimal mEeHi3000;
	private BigDecimal mEeLumpSumIncomeTax;
	private BigDecimal mEeNi0001;
	private BigDecimal mEeNi0002;
	private BigDecimal mEePi0100;
	private BigDecimal mEePi0200;
	private BigDecimal mEeUi0010;
	private BigDecimal mEeUi0020;
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Employee mEmployee;
	private BigDecimal mErHi1000;
	private BigDecimal mErHi2000;
	private BigDecimal mErHi3000;
	private BigDecimal mErHi5000;
	private BigDecimal mErHi6000;
	private Object mErLumpSumIncomeTax;
	private Object mErNi0001;
	private Object mErNi0002;
	private BigDecimal mErPi0100;
	private BigDecimal mErPi0200;
	private BigDecimal mErPi0300;
	private BigDecimal mErPi0400;
	private BigDecimal mErPi0500;
	private BigDecimal mErPi0600;
	private BigDecimal mErUi0010;
	private BigDecimal mErUi0020;
	private String mFirstname;
	private HealthFund mHealthFund;
	private String mHfCity;
	private String mHfDescription;
	private String mHfStdCompanyNo;
	private String mHfStreet;
	private BigDecimal mHiPayment;
	private BigDecimal mInsolvencyAssessmentDues;
	private BigDecimal mInsolvencyAssessmentPayment;
	private Object mInsuranceNo;
	private BigDecimal mKUGPayment;
	private String mLawArea;
	private boolean mNew;
	private boolean mNiChildEducation;
	private BigDecimal mNiPayment;
	private int mNumberOfHIDay;
	private int mNumberOfNIDay;
	private int mNumberOfPIDay;
	private int mNumberOfUIDay;
	private String mOidEmployee;
	private String mOidHealthFund;
	private String mOidPCompany;
	private String mOidPlant;
	private PCompany mPCompany;
	private BigDecimal mPayment;
	private int mPersonGroup;
	private int mPersonnelnumber;
	private BigDecimal mPiDifference;
	private BigDecimal mPiPayment;
	private Plant mPlant;
	private String mPlantDescription;
	private boolean mPlantIsEmployer;
	private String mSurname;
	private boolean mTypeOfListEnum;
	private boolean mTypeOfPaymentEnum;
	private BigDecimal mU1;
	private BigDecimal mU2;
	private BigDecimal mUiPayment;
	private Date mValidFrom;
	private Date mValidUntil;
	private BigDecimal mVhi;
	private BigDecimal mVni;

	public BigDecimal getAdditionalDecimal() {
		return mAdditionalDecimal;
	}

	public Object getAdditionalDuesHIER() {
		return mAdditionalDuesHIER;
	}

	public int getAdditionalInteger() {
		return mAdditionalInteger;
	}

	public String getAdditionalString() {
		return mAdditionalString;
	}

	public BigDecimal getAddititionalDuesHI() {
		return mAddititionalDuesHI;
	}

	public BigDecimal getAddititionalDuesVHI() {
		return mAddititionalDuesVHI;
	}

	public BigDecimal getAssessmentPayment() {
		return mAssessmentPayment;
	}

	public Date getDateOfList() {
		return mDateOfList;
	}

	public int getDuesGroupHI() {
		return mDuesGroupHI;
	}

	public int getDuesGroupNI() {
		return mDuesGroupNI;
	}

	public int getDuesGroupPI() {
		return mDuesGroupPI;
	}

	public int getDuesGroupUI() {
		return mDuesGroupUI;
	}

	public BigDecimal getEeHi1000() {
		return mEeHi1000;
	}

	public BigDecimal getEeHi2000() {
		return mEeHi2000;
	}

	public BigDecimal getEeHi3000() {
		return mEeHi3000;
	}

	public BigDecimal getEeLumpSumIncomeTax() {
		return mEeLumpSumIncomeTax;
	}

	public BigDecimal getEeNi0001() {
		return mEeNi0001;
	}

	public BigDecimal getEeNi0002() {
		return mEeNi0002;
	}

	public BigDecimal getEePi0100() {
		return mEePi0100;
	}

	public BigDecimal getEePi0200() {
		return mEePi0200;
	}

	public BigDecimal getEeUi0010() {
		return mEeUi0010;
	}

	public BigDecimal getEeUi0020() {
		return mEeUi0020;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public BigDecimal getErHi1000() {
		return mErHi1000;
	}

	public BigDecimal getErHi2000() {
		return mErHi2000;
	}

	public BigDecimal getErHi3000() {
		return mErHi3000;
	}

	public BigDecimal getErHi5000() {
		return mErHi5000;
	}

	public BigDecimal getErHi6000() {
		return mErHi6000;
	}

	public Object getErLumpSumIncomeTax() {
		return mErLumpSumIncomeTax;
	}

	public Object getErNi0001() {
		return mErNi0001;
	}

	public Object getErNi0002() {
		return mErNi0002;
	}

	public BigDecimal getErPi0100() {
		return mErPi0100;
	}

	public BigDecimal getErPi0200() {
		return mErPi0200;
	}

	public BigDecimal getErPi0300() {
		return mErPi0300;
	}

	public BigDecimal getErPi0400() {
		return mErPi0400;
	}

	public BigDecimal getErPi0500() {
		return mErPi0500;
	}

	public BigDecimal getErPi0600() {
		return mErPi0600;
	}

	public BigDecimal getErUi0010() {
		return mErUi0010;
	}

	public BigDecimal getErUi0020() {
		return mErUi0020;
	}

	public String getFirstname() {
		return mFirstname;
	}

	public HealthFund getHealthFund() {
		return mHealthFund;
	}

	public String getHfDescription() {
		return mHfDescription;
	}

	public String getHfStdCompanyNo() {
		return mHfStdCompanyNo;
	}

	public BigDecimal getHiPayment() {
		return mHiPayment;
	}

	public BigDecimal getInsolvencyAssessmentDues() {
		return mInsolvencyAssessmentDues;
	}

	public BigDecimal getInsolvencyAssessmentPayment() {
		return mInsolvencyAssessmentPayment;
	}

	public Object getInsuranceNo() {
		return mInsuranceNo;
	}

	public BigDecimal getKUGPayment() {
		return mKUGPayment;
	}

	public String getLawArea() {
		return mLawArea;
	}

	public boolean getNiChildEducation() {
		return mNiChildEducation;
	}

	public BigDecimal getNiPayment() {
		return mNiPayment;
	}

	public int getNumberOfHIDay() {
		return mNumberOfHIDay;
	}

	public int getNumberOfNIDay() {
		return mNumberOfNIDay;
	}

	public int getNumberOfPIDay() {
		return mNumberOfPIDay;
	}

	public int getNumberOfUIDay() {
		return mNumberOfUIDay;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public String getOidHealthFund() {
		return mOidHealthFund;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public BigDecimal getPayment() {
		return mPayment;
	}

	public int getPersonGroup() {
		return mPersonGroup;
	}

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}

	public BigDecimal getPiDifference() {
		return mPiDifference;
	}

	public BigDecimal getPiPayment() {
		return mPiPayment;
	}

	public String getPlantDescription() {
		return mPlantDescription;
	}

	public boolean getPlantIsEmployer() {
		return mPlantIsEmployer;
	}

	public String getSurname() {
		return mSurname;
	}

	public boolean getTypeOfListEnum() {
		return mTypeOfListEnum;
	}

	public boolean getTypeOfPaymentEnum() {
		return mTypeOfPaymentEnum;
	}

	public BigDecimal getU1() {
		return mU1;
	}

	public BigDecimal getU2() {
		return mU2;
	}

	public BigDecimal getUiPayment() {
		return mUiPayment;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public BigDecimal getVhi() {
		return mVhi;
	}

	public BigDecimal getVni() {
		return mVni;
	}

	public boolean isNew() {
		return mNew;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("InsuranceDues.makeSaveable");
	}

	public void setAdditionalDecimal(BigDecimal pBigDecimal0) {
		mAdditionalDecimal = pBigDecimal0;
	}

	public void setAdditionalDuesHIER(Object pObject0) {
		mAdditionalDuesHIER = pObject0;
	}

	public void setAdditionalInteger(int pInt0) {
		mAdditionalInteger = pInt0;
	}

	public void setAdditionalString(String pString0) {
		mAdditionalString = pString0;
	}

	public void setAddititionalDuesHI(BigDecimal pBigDecimal0) {
		mAddititionalDuesHI = pBigDecimal0;
	}

	public void setAddititionalDuesVHI(BigDecimal pBigDecimal0) {
		mAddititionalDuesVHI = pBigDecimal0;
	}

	public void setAssessmentPayment(BigDecimal pBigDecimal0) {
		mAssessmentPayment = pBigDecimal0;
	}

	public String setCity(String pString0) {
		throw new UnsupportedOperationException("InsuranceDues.setCity");
	}

	public void setCompanyDescription(String pString0) {
		mCompanyDescription = pString0;
	}

	public void setDateOfList(Date pDate0) {
		mDateOfList = pDate0;
	}

	public String setDravodorShortString(String pString0) {
		throw new UnsupportedOperationException("InsuranceDues.setDravodorShortString");
	}

	public void setDuesAccountNumber(String pString0) {
		mDuesAccountNumber = pString0;
	}

	public void setDuesGroupHI(int pInt0) {
		mDuesGroupHI = pInt0;
	}

	public void setDuesGroupNI(int pInt0) {
		mDuesGroupNI = pInt0;
	}

	public void setDuesGroupPI(int pInt0) {
		mDuesGroupPI = pInt0;
	}

	public void setDuesGroupUI(int pInt0) {
		mDuesGroupUI = pInt0;
	}

	public void setEeHi1000(BigDecimal pBigDecimal0) {
		mEeHi1000 = pBigDecimal0;
	}

	public void setEeHi2000(BigDecimal pBigDecimal0) {
		mEeHi2000 = pBigDecimal0;
	}

	public void setEeHi3000(BigDecimal pBigDecimal0) {
		mEeHi3000 = pBigDecimal0;
	}

	public String setEeLumpSumIncomeTax(BigDecimal pBigDecimal0) {
		throw new UnsupportedOperationException("InsuranceDues.setEeLumpSumIncomeTax");
	}

	public void setEeNi0001(BigDecimal pBigDecimal0) {
		mEeNi0001 = pBigDecimal0;
	}

	public void setEeNi0002(BigDecimal pBigDecimal0) {
		mEeNi0002 = pBigDecimal0;
	}

	public void setEePi0100(BigDecimal pBigDecimal0) {
		mEePi0100 = pBigDecimal0;
	}

	public void setEePi0200(BigDecimal pBigDecimal0) {
		mEePi0200 = pBigDecimal0;
	}

	public void setEeUi0010(BigDecimal pBigDecimal0) {
		mEeUi0010 = pBigDecimal0;
	}

	public void setEeUi0020(BigDecimal pBigDecimal0) {
		mEeUi0020 = pBigDecimal0;
	}

	public void setEmployee(Employee pEmployee0) {
		mEmployee = pEmployee0;
	}

	public void setErHi1000(BigDecimal pBigDecimal0) {
		mErHi1000 = pBigDecimal0;
	}

	public void setErHi2000(BigDecimal pBigDecimal0) {
		mErHi2000 = pBigDecimal0;
	}

	public void setErHi3000(BigDecimal pBigDecimal0) {
		mErHi3000 = pBigDecimal0;
	}

	public void setErHi5000(BigDecimal pBigDecimal0) {
		mErHi5000 = pBigDecimal0;
	}

	public void setErHi6000(BigDecimal pBigDecimal0) {
		mErHi6000 = pBigDecimal0;
	}

	public void setErLumpSumIncomeTax(Object pObject0) {
		mErLumpSumIncomeTax = pObject0;
	}

	public void setErNi0001(Object pObject0) {
		mErNi0001 = pObject0;
	}

	public void setErNi0002(Object pObject0) {
		mErNi0002 = pObject0;
	}

	public void setErPi0100(BigDecimal pBigDecimal0) {
		mErPi0100 = pBigDecimal0;
	}

	public void setErPi0200(BigDecimal pBigDecimal0) {
		mErPi0200 = pBigDecimal0;
	}

	public void setErPi0300(BigDecimal pBigDecimal0) {
		mErPi0300 = pBigDecimal0;
	}

	public void setErPi0400(BigDecimal pBigDecimal0) {
		mErPi0400 = pBigDecimal0;
	}

	public void setErPi0500(BigDecimal pBigDecimal0) {
		mErPi0500 = pBigDecimal0;
	}

	public void setErPi0600(BigDecimal pBigDecimal0) {
		mErPi0600 = pBigDecimal0;
	}

	public void setErUi0010(BigDecimal pBigDecimal0) {
		mErUi0010 = pBigDecimal0;
	}

	public void setErUi0020(BigDecimal pBigDecimal0) {
		mErUi0020 = pBigDecimal0;
	}

	public void setFirstname(String pString0) {
		mFirstname = pString0;
	}

	public void setHealthFund(HealthFund pHealthFund0) {
		mHealthFund = pHealthFund0;
	}

	public void setHfCity(String pString0) {
		mHfCity = pString0;
	}

	public void setHfDescription(String pString0) {
		mHfDescription = pString0;
	}

	public void setHfStdCompanyNo(String pString0) {
		mHfStdCompanyNo = pString0;
	}

	public void setHfStreet(String pString0) {
		mHfStreet = pString0;
	}

	public void setHiPayment(BigDecimal pBigDecimal0) {
		mHiPayment = pBigDecimal0;
	}

	public void setInsolvencyAssessmentDues(BigDecimal pBigDecimal0) {
		mInsolvencyAssessmentDues = pBigDecimal0;
	}

	public void setInsolvencyAssessmentPayment(BigDecimal pBigDecimal0) {
		mInsolvencyAssessmentPayment = pBigDecimal0;
	}

	public void setInsuranceNo(Object pObject0) {
		mInsuranceNo = pObject0;
	}

	public void setKUGPayment(BigDecimal pBigDecimal0) {
		mKUGPayment = pBigDecimal0;
	}

	public String setLawArea(String pString0) {
		throw new UnsupportedOperationException("InsuranceDues.setLawArea");
	}

	public void setNiPayment(BigDecimal pBigDecimal0) {
		mNiPayment = pBigDecimal0;
	}

	public void setNumberOfHIDay(int pInt0) {
		mNumberOfHIDay = pInt0;
	}

	public void setNumberOfNIDay(int pInt0) {
		mNumberOfNIDay = pInt0;
	}

	public void setNumberOfPIDay(int pInt0) {
		mNumberOfPIDay = pInt0;
	}

	public void setNumberOfUIDay(int pInt0) {
		mNumberOfUIDay = pInt0;
	}

	public void setPCompany(PCompany pPCompany0) {
		mPCompany = pPCompany0;
	}

	public void setPayment(BigDecimal pBigDecimal0) {
		mPayment = pBigDecimal0;
	}

	public void setPersonGroup(int pInt0) {
		mPersonGroup = pInt0;
	}

	public void setPersonnelnumber(int pInt0) {
		mPersonnelnumber = pInt0;
	}

	public void setPiDifference(BigDecimal pBigDecimal0) {
		mPiDifference = pBigDecimal0;
	}

	public void setPiPayment(BigDecimal pBigDecimal0) {
		mPiPayment = pBigDecimal0;
	}

	public void setPlant(Plant pPlant0) {
		mPlant = pPlant0;
	}

	public void setPlantDescription(String pString0) {
		mPlantDescription = pString0;
	}

	public void setPlantIsEmployer(boolean pBoolean0) {
		mPlantIsEmployer = pBoolean0;
	}

	public String setStdCompanyNumber(String pString0) {
		throw new UnsupportedOperationException("InsuranceDues.setStdCompanyNumber");
	}

	public String setStreet(String pString0) {
		throw new UnsupportedOperationException("InsuranceDues.setStreet");
	}

	public void setSurname(String pString0) {
		mSurname = pString0;
	}

	public void setTypeOfListEnum(boolean pBoolean0) {
		mTypeOfListEnum = pBoolean0;
	}

	public void setTypeOfPaymentEnum(boolean pBoolean0) {
		mTypeOfPaymentEnum = pBoolean0;
	}

	public void setU1(BigDecimal pBigDecimal0) {
		mU1 = pBigDecimal0;
	}

	public void setU2(BigDecimal pBigDecimal0) {
		mU2 = pBigDecimal0;
	}

	public void setUiPayment(BigDecimal pBigDecimal0) {
		mUiPayment = pBigDecimal0;
	}

	public void setVhi(BigDecimal pBigDecimal0) {
		mVhi = pBigDecimal0;
	}

	public void setVni(BigDecimal pBigDecimal0) {
		mVni = pBigDecimal0;
	}
}
