/*
 * Holds one stored row of contribution figures: BigDecimal amounts, day counts, dues groups, a
 * list type and a payment type, validity dates, and its own copies of names and addresses,
 * together with the ids of the employee, health fund, company and plant it belongs to. The load,
 * saveImpl and deleteImpl overrides each hand the object to the InsuranceDuesPersistencyManager
 * bean. Every getter calls requireLoaded before it reads, and the setters only assign. The four
 * references are looked up from their ids on first use and cached, and their object setters keep
 * the object and the id in step.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One paid-contribution row of an employee (INSURANCEDUES_T): the statement-of-contribution
 * figures of one health fund, list type and payment type for one month, written when the
 * statement of contribution is run "paid" and read back for later corrections and the DEUV
 * statement. Amounts are in euro; day counts and dues groups as reported.
 */
public class InsuranceDues extends PersistentObject {

	/**
	 * Passed unchanged to each of the three superclass constructors.
	 */
	private static final int PRIORITY = 1;

	/**
	 * Caches for the referenced objects. Each is filled by its setter, or on the first get from
	 * the matching id field below; null means not looked up yet or no reference.
	 */
	private Employee mEmployee;
	private HealthFund mHealthFund;
	private PCompany mPCompany;
	private Plant mPlant;

	/**
	 * Plain values with no logic of their own: BigDecimal, String and Date fields stay null, and
	 * int and boolean fields stay 0 and false, until they are set.
	 */
	private BigDecimal mAdditionalDecimal;
	private BigDecimal mAdditionalDuesHIER;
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
	/**
	 * Each amount field is independent; nothing in this class adds them up or checks them against
	 * mPayment or the other totals.
	 */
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
	private BigDecimal mErHi1000;
	private BigDecimal mErHi2000;
	private BigDecimal mErHi3000;
	private BigDecimal mErHi5000;
	private BigDecimal mErHi6000;
	private BigDecimal mErLumpSumIncomeTax;
	private BigDecimal mErNi0001;
	private BigDecimal mErNi0002;
	private BigDecimal mErPi0100;
	private BigDecimal mErPi0200;
	private BigDecimal mErPi0300;
	private BigDecimal mErPi0400;
	private BigDecimal mErPi0500;
	private BigDecimal mErPi0600;
	private BigDecimal mErUi0010;
	private BigDecimal mErUi0020;
	/**
	 * Names, addresses and descriptions are kept as their own copies; setting the employee, health
	 * fund, company or plant does not change them.
	 */
	private String mFirstname;
	private String mHfCity;
	private String mHfDescription;
	private String mHfStdCompanyNo;
	private String mHfStreet;
	private BigDecimal mHiPayment;
	private BigDecimal mInsolvencyAssessmentDues;
	private BigDecimal mInsolvencyAssessmentPayment;
	private String mInsuranceNo;
	private BigDecimal mKUGPayment;
	private String mLawArea;
	private boolean mNiChildEducation;
	private BigDecimal mNiPayment;
	private int mNumberOfHIDay;
	private int mNumberOfNIDay;
	private int mNumberOfPIDay;
	private int mNumberOfUIDay;
	/**
	 * These ids, not the cached objects, decide what the reference getters look up.
	 */
	private String mOidEmployee;
	private String mOidHealthFund;
	private String mOidPCompany;
	private String mOidPlant;
	private BigDecimal mPayment;
	private int mPersonGroup;
	private int mPersonnelnumber;
	private BigDecimal mPiDifference;
	private BigDecimal mPiPayment;
	private String mPlantDescription;
	private boolean mPlantIsEmployer;
	private String mSurname;
	/**
	 * Held as enum constants. value() gives a constant's number and from_int turns the number back
	 * into the constant, so a number outside the constants' range throws an index exception in
	 * from_int.
	 */
	private TypeOfListEnum mTypeOfListEnum;
	private TypeOfPaymentEnum mTypeOfPaymentEnum;
	private BigDecimal mU1;
	private BigDecimal mU2;
	private BigDecimal mUiPayment;
	private Date mValidFrom;
	private Date mValidUntil;
	private BigDecimal mVhi;
	private BigDecimal mVni;
	private String mDravodorShortString;
	private String mStreet;
	private String mCity;
	private String mStdCompanyNumber;

	/**
	 * A new object that has no row yet.
	 */
	public InsuranceDues() {
		super(PRIORITY);
	}

	/**
	 * An object for a stored row, known by its id and version; all other fields start empty.
	 */
	public InsuranceDues(String objectId, int version) {
		super(PRIORITY, objectId, version);
	}

	/**
	 * A read-only object, which only subclasses and this package can create.
	 */
	protected InsuranceDues(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * The manager is fetched as a bean on each call, so this class holds no reference to it and
	 * needs none when it loads.
	 */
	private static InsuranceDuesPersistencyManager getPM() {
		return UtilitiesManager.getBean("insuranceDuesPersistencyManager", InsuranceDuesPersistencyManager.class);
	}

	@Override
	protected void load() {
		// Hands this object to the manager; the class itself reads nothing from storage.
		getPM().load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		// Any BusinessDomainException from the manager passes straight to the caller.
		getPM().save(this);
	}

	@Override
	protected void deleteImpl() {
		// Deletes through the manager; nothing here clears the fields afterwards.
		getPM().delete(this);
	}

	public String getDomainKey() {
		// The object id is also used as the domain key; no business field takes part in it.
		return getObjectid();
	}

	public BigDecimal getAdditionalDecimal() {
		// Every getter in the class calls requireLoaded before returning its field, so each read
		// goes through that check; the setters assign without it.
		requireLoaded();
		return mAdditionalDecimal;
	}

	public void setAdditionalDecimal(BigDecimal value) {
		// Setters store what they are given without copying it. BigDecimal cannot change, but a
		// Date can, so a caller that later changes a Date it passed in changes this object too.
		mAdditionalDecimal = value;
	}

	public BigDecimal getAdditionalDuesHIER() {
		requireLoaded();
		return mAdditionalDuesHIER;
	}

	public void setAdditionalDuesHIER(BigDecimal value) {
		mAdditionalDuesHIER = value;
	}

	public int getAdditionalInteger() {
		requireLoaded();
		return mAdditionalInteger;
	}

	public void setAdditionalInteger(int value) {
		mAdditionalInteger = value;
	}

	public String getAdditionalString() {
		requireLoaded();
		return mAdditionalString;
	}

	public void setAdditionalString(String value) {
		mAdditionalString = value;
	}

	public BigDecimal getAddititionalDuesHI() {
		requireLoaded();
		return mAddititionalDuesHI;
	}

	public void setAddititionalDuesHI(BigDecimal value) {
		mAddititionalDuesHI = value;
	}

	public BigDecimal getAddititionalDuesVHI() {
		requireLoaded();
		return mAddititionalDuesVHI;
	}

	public void setAddititionalDuesVHI(BigDecimal value) {
		mAddititionalDuesVHI = value;
	}

	public BigDecimal getAssessmentPayment() {
		requireLoaded();
		return mAssessmentPayment;
	}

	public void setAssessmentPayment(BigDecimal value) {
		mAssessmentPayment = value;
	}

	public String getCompanyDescription() {
		requireLoaded();
		return mCompanyDescription;
	}

	public void setCompanyDescription(String value) {
		mCompanyDescription = value;
	}

	public Date getDateOfList() {
		requireLoaded();
		return mDateOfList;
	}

	public void setDateOfList(Date value) {
		mDateOfList = value;
	}

	public String getDuesAccountNumber() {
		requireLoaded();
		return mDuesAccountNumber;
	}

	public void setDuesAccountNumber(String value) {
		mDuesAccountNumber = value;
	}

	/**
	 * Dues groups and day counts are ints, so a value that was never set reads as 0 and cannot be
	 * told apart from a stored 0.
	 */
	public int getDuesGroupHI() {
		requireLoaded();
		return mDuesGroupHI;
	}

	public void setDuesGroupHI(int value) {
		mDuesGroupHI = value;
	}

	public int getDuesGroupNI() {
		requireLoaded();
		return mDuesGroupNI;
	}

	public void setDuesGroupNI(int value) {
		mDuesGroupNI = value;
	}

	public int getDuesGroupPI() {
		requireLoaded();
		return mDuesGroupPI;
	}

	public void setDuesGroupPI(int value) {
		mDuesGroupPI = value;
	}

	public int getDuesGroupUI() {
		requireLoaded();
		return mDuesGroupUI;
	}

	public void setDuesGroupUI(int value) {
		mDuesGroupUI = value;
	}

	public BigDecimal getEeHi1000() {
		requireLoaded();
		return mEeHi1000;
	}

	public void setEeHi1000(BigDecimal value) {
		mEeHi1000 = value;
	}

	public BigDecimal getEeHi2000() {
		requireLoaded();
		return mEeHi2000;
	}

	public void setEeHi2000(BigDecimal value) {
		mEeHi2000 = value;
	}

	public BigDecimal getEeHi3000() {
		requireLoaded();
		return mEeHi3000;
	}

	public void setEeHi3000(BigDecimal value) {
		mEeHi3000 = value;
	}

	public BigDecimal getEeLumpSumIncomeTax() {
		requireLoaded();
		return mEeLumpSumIncomeTax;
	}

	public void setEeLumpSumIncomeTax(BigDecimal value) {
		mEeLumpSumIncomeTax = value;
	}

	public BigDecimal getEeNi0001() {
		requireLoaded();
		return mEeNi0001;
	}

	public void setEeNi0001(BigDecimal value) {
		mEeNi0001 = value;
	}

	public BigDecimal getEeNi0002() {
		requireLoaded();
		return mEeNi0002;
	}

	public void setEeNi0002(BigDecimal value) {
		mEeNi0002 = value;
	}

	public BigDecimal getEePi0100() {
		requireLoaded();
		return mEePi0100;
	}

	public void setEePi0100(BigDecimal value) {
		mEePi0100 = value;
	}

	public BigDecimal getEePi0200() {
		requireLoaded();
		return mEePi0200;
	}

	public void setEePi0200(BigDecimal value) {
		mEePi0200 = value;
	}

	public BigDecimal getEeUi0010() {
		requireLoaded();
		return mEeUi0010;
	}

	public void setEeUi0010(BigDecimal value) {
		mEeUi0010 = value;
	}

	public BigDecimal getEeUi0020() {
		requireLoaded();
		return mEeUi0020;
	}

	public void setEeUi0020(BigDecimal value) {
		mEeUi0020 = value;
	}

	public Date getEffectiveFrom() {
		requireLoaded();
		return mEffectiveFrom;
	}

	public void setEffectiveFrom(Date value) {
		mEffectiveFrom = value;
	}

	public Date getEffectiveUntil() {
		requireLoaded();
		return mEffectiveUntil;
	}

	public void setEffectiveUntil(Date value) {
		mEffectiveUntil = value;
	}

	public BigDecimal getErHi1000() {
		requireLoaded();
		return mErHi1000;
	}

	public void setErHi1000(BigDecimal value) {
		mErHi1000 = value;
	}

	public BigDecimal getErHi2000() {
		requireLoaded();
		return mErHi2000;
	}

	public void setErHi2000(BigDecimal value) {
		mErHi2000 = value;
	}

	public BigDecimal getErHi3000() {
		requireLoaded();
		return mErHi3000;
	}

	public void setErHi3000(BigDecimal value) {
		mErHi3000 = value;
	}

	public BigDecimal getErHi5000() {
		requireLoaded();
		return mErHi5000;
	}

	public void setErHi5000(BigDecimal value) {
		mErHi5000 = value;
	}

	public BigDecimal getErHi6000() {
		requireLoaded();
		return mErHi6000;
	}

	public void setErHi6000(BigDecimal value) {
		mErHi6000 = value;
	}

	public BigDecimal getErLumpSumIncomeTax() {
		requireLoaded();
		return mErLumpSumIncomeTax;
	}

	public void setErLumpSumIncomeTax(BigDecimal value) {
		mErLumpSumIncomeTax = value;
	}

	public BigDecimal getErNi0001() {
		requireLoaded();
		return mErNi0001;
	}

	public void setErNi0001(BigDecimal value) {
		mErNi0001 = value;
	}

	public BigDecimal getErNi0002() {
		requireLoaded();
		return mErNi0002;
	}

	public void setErNi0002(BigDecimal value) {
		mErNi0002 = value;
	}

	public BigDecimal getErPi0100() {
		requireLoaded();
		return mErPi0100;
	}

	public void setErPi0100(BigDecimal value) {
		mErPi0100 = value;
	}

	public BigDecimal getErPi0200() {
		requireLoaded();
		return mErPi0200;
	}

	public void setErPi0200(BigDecimal value) {
		mErPi0200 = value;
	}

	public BigDecimal getErPi0300() {
		requireLoaded();
		return mErPi0300;
	}

	public void setErPi0300(BigDecimal value) {
		mErPi0300 = value;
	}

	public BigDecimal getErPi0400() {
		requireLoaded();
		return mErPi0400;
	}

	public void setErPi0400(BigDecimal value) {
		mErPi0400 = value;
	}

	public BigDecimal getErPi0500() {
		requireLoaded();
		return mErPi0500;
	}

	public void setErPi0500(BigDecimal value) {
		mErPi0500 = value;
	}

	public BigDecimal getErPi0600() {
		requireLoaded();
		return mErPi0600;
	}

	public void setErPi0600(BigDecimal value) {
		mErPi0600 = value;
	}

	public BigDecimal getErUi0010() {
		requireLoaded();
		return mErUi0010;
	}

	public void setErUi0010(BigDecimal value) {
		mErUi0010 = value;
	}

	public BigDecimal getErUi0020() {
		requireLoaded();
		return mErUi0020;
	}

	public void setErUi0020(BigDecimal value) {
		mErUi0020 = value;
	}

	public String getFirstname() {
		requireLoaded();
		return mFirstname;
	}

	public void setFirstname(String value) {
		mFirstname = value;
	}

	public String getHfCity() {
		requireLoaded();
		return mHfCity;
	}

	public void setHfCity(String value) {
		mHfCity = value;
	}

	public String getHfDescription() {
		requireLoaded();
		return mHfDescription;
	}

	public void setHfDescription(String value) {
		mHfDescription = value;
	}

	public String getHfStdCompanyNo() {
		requireLoaded();
		return mHfStdCompanyNo;
	}

	public void setHfStdCompanyNo(String value) {
		mHfStdCompanyNo = value;
	}

	public String getHfStreet() {
		requireLoaded();
		return mHfStreet;
	}

	public void setHfStreet(String value) {
		mHfStreet = value;
	}

	public BigDecimal getHiPayment() {
		requireLoaded();
		return mHiPayment;
	}

	public void setHiPayment(BigDecimal value) {
		mHiPayment = value;
	}

	public BigDecimal getInsolvencyAssessmentDues() {
		requireLoaded();
		return mInsolvencyAssessmentDues;
	}

	public void setInsolvencyAssessmentDues(BigDecimal value) {
		mInsolvencyAssessmentDues = value;
	}

	public BigDecimal getInsolvencyAssessmentPayment() {
		requireLoaded();
		return mInsolvencyAssessmentPayment;
	}

	public void setInsolvencyAssessmentPayment(BigDecimal value) {
		mInsolvencyAssessmentPayment = value;
	}

	public String getInsuranceNo() {
		requireLoaded();
		return mInsuranceNo;
	}

	public void setInsuranceNo(String value) {
		mInsuranceNo = value;
	}

	public BigDecimal getKUGPayment() {
		requireLoaded();
		return mKUGPayment;
	}

	public void setKUGPayment(BigDecimal value) {
		mKUGPayment = value;
	}

	public String getLawArea() {
		requireLoaded();
		return mLawArea;
	}

	public void setLawArea(String value) {
		mLawArea = value;
	}

	/**
	 * Boolean properties are read through get rather than is; a value that was never set reads as
	 * false.
	 */
	public boolean getNiChildEducation() {
		requireLoaded();
		return mNiChildEducation;
	}

	public void setNiChildEducation(boolean value) {
		mNiChildEducation = value;
	}

	public BigDecimal getNiPayment() {
		requireLoaded();
		return mNiPayment;
	}

	public void setNiPayment(BigDecimal value) {
		mNiPayment = value;
	}

	public int getNumberOfHIDay() {
		requireLoaded();
		return mNumberOfHIDay;
	}

	public void setNumberOfHIDay(int value) {
		mNumberOfHIDay = value;
	}

	public int getNumberOfNIDay() {
		requireLoaded();
		return mNumberOfNIDay;
	}

	public void setNumberOfNIDay(int value) {
		mNumberOfNIDay = value;
	}

	public int getNumberOfPIDay() {
		requireLoaded();
		return mNumberOfPIDay;
	}

	public void setNumberOfPIDay(int value) {
		mNumberOfPIDay = value;
	}

	public int getNumberOfUIDay() {
		requireLoaded();
		return mNumberOfUIDay;
	}

	public void setNumberOfUIDay(int value) {
		mNumberOfUIDay = value;
	}

	public String getOidEmployee() {
		requireLoaded();
		return mOidEmployee;
	}

	/**
	 * Sets only the id. An employee already cached in mEmployee stays, and getEmployee keeps
	 * returning it, so use setEmployee to change both together.
	 */
	public void setOidEmployee(String value) {
		mOidEmployee = value;
	}

	public String getOidHealthFund() {
		requireLoaded();
		return mOidHealthFund;
	}

	/**
	 * Sets only the id, just like setOidEmployee; a health fund that is already cached is not
	 * dropped.
	 */
	public void setOidHealthFund(String value) {
		mOidHealthFund = value;
	}

	public String getOidPCompany() {
		requireLoaded();
		return mOidPCompany;
	}

	/**
	 * Sets only the id; a company that is already cached is not dropped.
	 */
	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}

	public String getOidPlant() {
		requireLoaded();
		return mOidPlant;
	}

	/**
	 * Sets only the id; a plant that is already cached is not dropped.
	 */
	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	public BigDecimal getPayment() {
		requireLoaded();
		return mPayment;
	}

	public void setPayment(BigDecimal value) {
		mPayment = value;
	}

	public int getPersonGroup() {
		requireLoaded();
		return mPersonGroup;
	}

	public void setPersonGroup(int value) {
		mPersonGroup = value;
	}

	public int getPersonnelnumber() {
		requireLoaded();
		return mPersonnelnumber;
	}

	public void setPersonnelnumber(int value) {
		mPersonnelnumber = value;
	}

	public BigDecimal getPiDifference() {
		requireLoaded();
		return mPiDifference;
	}

	public void setPiDifference(BigDecimal value) {
		mPiDifference = value;
	}

	public BigDecimal getPiPayment() {
		requireLoaded();
		return mPiPayment;
	}

	public void setPiPayment(BigDecimal value) {
		mPiPayment = value;
	}

	public String getPlantDescription() {
		requireLoaded();
		return mPlantDescription;
	}

	public void setPlantDescription(String value) {
		mPlantDescription = value;
	}

	public boolean getPlantIsEmployer() {
		requireLoaded();
		return mPlantIsEmployer;
	}

	public void setPlantIsEmployer(boolean value) {
		mPlantIsEmployer = value;
	}

	public String getSurname() {
		requireLoaded();
		return mSurname;
	}

	public void setSurname(String value) {
		mSurname = value;
	}

	public TypeOfListEnum getTypeOfListEnum() {
		// Returns null when no list type was ever set.
		requireLoaded();
		return mTypeOfListEnum;
	}

	public void setTypeOfListEnum(TypeOfListEnum value) {
		mTypeOfListEnum = value;
	}

	public TypeOfPaymentEnum getTypeOfPaymentEnum() {
		// Returns null when no payment type was ever set.
		requireLoaded();
		return mTypeOfPaymentEnum;
	}

	public void setTypeOfPaymentEnum(TypeOfPaymentEnum value) {
		mTypeOfPaymentEnum = value;
	}

	public BigDecimal getU1() {
		requireLoaded();
		return mU1;
	}

	public void setU1(BigDecimal value) {
		mU1 = value;
	}

	public BigDecimal getU2() {
		requireLoaded();
		return mU2;
	}

	public void setU2(BigDecimal value) {
		mU2 = value;
	}

	public BigDecimal getUiPayment() {
		requireLoaded();
		return mUiPayment;
	}

	public void setUiPayment(BigDecimal value) {
		mUiPayment = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public BigDecimal getVhi() {
		requireLoaded();
		return mVhi;
	}

	public void setVhi(BigDecimal value) {
		mVhi = value;
	}

	public BigDecimal getVni() {
		requireLoaded();
		return mVni;
	}

	public void setVni(BigDecimal value) {
		mVni = value;
	}

	public String getDravodorShortString() {
		requireLoaded();
		return mDravodorShortString;
	}

	public void setDravodorShortString(String value) {
		mDravodorShortString = value;
	}

	public String getStreet() {
		requireLoaded();
		return mStreet;
	}

	public void setStreet(String value) {
		mStreet = value;
	}

	public String getCity() {
		requireLoaded();
		return mCity;
	}

	public void setCity(String value) {
		mCity = value;
	}

	public String getStdCompanyNumber() {
		// Kept apart from getHfStdCompanyNo; this class never derives one of the two numbers from
		// the other.
		requireLoaded();
		return mStdCompanyNumber;
	}

	public void setStdCompanyNumber(String value) {
		mStdCompanyNumber = value;
	}

	/** Employee of the row, looked up by {@link #getOidEmployee()}. */
	public Employee getEmployee() throws BusinessDomainException {
		// Checks loading before it reads the id, just like the plain getters.
		requireLoaded();
		// Looks up only while nothing is cached and StringMapper does not treat the id as a null
		// string. If the lookup returns null the cache stays empty, so the next call looks up
		// again.
		if (mEmployee == null && !StringMapper.isNullString(mOidEmployee)) {
			// Gets the employee through the employee manager's singleton and caches it for later
			// calls.
			mEmployee = IEmployeePersistencyManager.getInstance().getEmployee(mOidEmployee);
		}
		// Once an object is cached it is returned, even if the id field has been changed since.
		return mEmployee;
	}

	public void setEmployee(Employee employee) {
		mEmployee = employee;
		// Keeps the id in step with the object; passing null clears both, so getEmployee then
		// returns null without a lookup.
		mOidEmployee = employee == null ? null : employee.getObjectid();
	}

	/** Health fund of the row, looked up by {@link #getOidHealthFund()}. */
	public HealthFund getHealthFund() throws BusinessDomainException {
		requireLoaded();
		if (mHealthFund == null && !StringMapper.isNullString(mOidHealthFund)) {
			// A static lookup by id, cached the same way as the employee.
			mHealthFund = HealthFundPersistencyManager.getHealthFund(mOidHealthFund);
		}
		return mHealthFund;
	}

	public void setHealthFund(HealthFund healthFund) {
		mHealthFund = healthFund;
		// Keeps the id in step; passing null clears both.
		mOidHealthFund = healthFund == null ? null : healthFund.getObjectid();
	}

	/** Company of the row, looked up by {@link #getOidPCompany()}. */
	public PCompany getPCompany() throws BusinessDomainException {
		requireLoaded();
		if (mPCompany == null && !StringMapper.isNullString(mOidPCompany)) {
			// A static lookup through PCompanyPersistencyManager, cached like the other
			// references.
			mPCompany = PCompanyPersistencyManager.getPCompany(mOidPCompany);
		}
		return mPCompany;
	}

	public void setPCompany(PCompany pCompany) {
		mPCompany = pCompany;
		// Keeps the id in step; passing null clears both.
		mOidPCompany = pCompany == null ? null : pCompany.getObjectid();
	}

	/** Plant of the row, looked up by {@link #getOidPlant()}; null when the row has no plant. */
	public Plant getPlant() throws BusinessDomainException {
		requireLoaded();
		if (mPlant == null && !StringMapper.isNullString(mOidPlant)) {
			// The plant manager is a bean, fetched only when a lookup is actually needed.
			mPlant = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class).getPlant(mOidPlant);
		}
		return mPlant;
	}

	public void setPlant(Plant plant) {
		mPlant = plant;
		// Keeps the id in step; passing null clears both, so getPlant then returns null without a
		// lookup.
		mOidPlant = plant == null ? null : plant.getObjectid();
	}
}
