/*
 * Holds one employee's report data as plain private fields. Each has a getter and a setter that
 * store and return the value as given, null included, with no check or conversion. Most
 * organisational assignments come as a triple of object id, key and description, filled one setter
 * at a time, so nothing keeps a triple consistent. The tax office is the only assignment held as
 * an object. copy() builds a second instance by assigning every field directly.
 */
package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import java.util.Date;

/**
 * One employee as a report sees him for one employment period: the employee, his company and the
 * organisational assignments (plant, cost centre, ...) with their keys and descriptions.
 */
public class EmployeeForReport {
	/**
	 * All fields start null, so the getter of anything never set returns null rather than an empty
	 * string.
	 */
	private String mOidEmployee;
	private String mOidPCompany;
	private String mPCompanyKey;
	private String mPCompanyDescription;
	/**
	 * The personnel number and its print form are two separate strings. setPersonnelNumber leaves
	 * the print form as it was, so a caller changing the number has to set both.
	 */
	private String mPersonnelNumber;
	private String mPersonnelNumberForPrint;
	private String mSurname;
	private String mFirstname;
	/**
	 * Entry and withdrawal dates are stored independently of the employment dates below. No setter
	 * checks their order, so a withdrawal date before the entry date is kept as given.
	 */
	private Date mDateOfEntry;
	private Date mDateOfWithDrawal;
	private Date mJournalizeduntil;
	/**
	 * The employment dates come in two from/until pairs, effective and valid. Either end may be
	 * null, and no setter relates one pair to the other.
	 */
	private Date mEmploymentEffectiveFrom;
	private Date mEmploymentEffectiveUntil;
	private Date mEmploymentValidFrom;
	private Date mEmploymentValidUntil;
	/**
	 * Plant, employee circle, group, function, cost centre, cost unit, department, organisational
	 * unit and the two persons in charge each follow this pattern of object id, key and
	 * description. Setting the id never fills the key or description, so the caller sets all
	 * three.
	 */
	private String mOidPlant;
	private String mPlantKey;
	private String mPlantDescription;
	private String mOidEmployeeCircle;
	private String mEmployeeCircleKey;
	private String mEmployeeCircleDescription;
	private String mOidEmployeeGroup;
	private String mEmployeeGroupKey;
	private String mEmployeeGroupDescription;
	private String mOidEmployeeFunction;
	private String mEmployeeFunctionKey;
	private String mEmployeeFunctionDescription;
	private String mOidCostCenter;
	private String mCostCenterKey;
	private String mCostCenterDescription;
	private String mOidCostUnit;
	private String mCostUnitKey;
	private String mCostUnitDescription;
	private String mOidDepartment;
	private String mDepartmentKey;
	private String mDepartmentDescription;
	private String mOidOrgUnit;
	private String mOrgUnitKey;
	private String mOrgUnitDescription;
	private String mOidPersonInCharge1;
	private String mPersonInCharge1Key;
	private String mPersonInCharge1Description;
	private String mOidPersonInCharge2;
	private String mPersonInCharge2Key;
	private String mPersonInCharge2Description;
	/**
	 * The tax office is kept as the object itself, not as an id, key and description, so copy()
	 * and the getter hand out the same instance.
	 */
	private TaxOffice mTaxOffice;
	/**
	 * Three further strings, stored as given; copy() carries each one over like every other field.
	 */
	private String mAnschriftenZusatzKurz1;
	private String mAnschriftenZusatzKurz2;
	private String mAnschriftenZusatzKurz3;

	/**
	 * Getters return the stored value as it is, with no default for null and no defensive copy.
	 */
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

	public String getPCompanyKey() {
		return mPCompanyKey;
	}

	public void setPCompanyKey(String value) {
		mPCompanyKey = value;
	}

	public String getPCompanyDescription() {
		return mPCompanyDescription;
	}

	public void setPCompanyDescription(String value) {
		mPCompanyDescription = value;
	}

	public String getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public void setPersonnelNumber(String value) {
		mPersonnelNumber = value;
	}

	public String getPersonnelNumberForPrint() {
		return mPersonnelNumberForPrint;
	}

	public void setPersonnelNumberForPrint(String value) {
		mPersonnelNumberForPrint = value;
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

	/**
	 * Returns the stored Date itself. Calling setTime on the result changes this instance and
	 * every copy that shares the same Date.
	 */
	public Date getDateOfEntry() {
		return mDateOfEntry;
	}

	/**
	 * Keeps the caller's Date object, so a caller that later mutates its Date changes this field
	 * as well.
	 */
	public void setDateOfEntry(Date value) {
		mDateOfEntry = value;
	}

	public Date getDateOfWithDrawal() {
		return mDateOfWithDrawal;
	}

	public void setDateOfWithDrawal(Date value) {
		mDateOfWithDrawal = value;
	}

	public Date getJournalizeduntil() {
		return mJournalizeduntil;
	}

	public void setJournalizeduntil(Date value) {
		mJournalizeduntil = value;
	}

	public Date getEmploymentEffectiveFrom() {
		return mEmploymentEffectiveFrom;
	}

	public void setEmploymentEffectiveFrom(Date value) {
		mEmploymentEffectiveFrom = value;
	}

	public Date getEmploymentEffectiveUntil() {
		return mEmploymentEffectiveUntil;
	}

	public void setEmploymentEffectiveUntil(Date value) {
		mEmploymentEffectiveUntil = value;
	}

	public Date getEmploymentValidFrom() {
		return mEmploymentValidFrom;
	}

	public void setEmploymentValidFrom(Date value) {
		mEmploymentValidFrom = value;
	}

	public Date getEmploymentValidUntil() {
		return mEmploymentValidUntil;
	}

	public void setEmploymentValidUntil(Date value) {
		mEmploymentValidUntil = value;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	public String getPlantKey() {
		return mPlantKey;
	}

	public void setPlantKey(String value) {
		mPlantKey = value;
	}

	public String getPlantDescription() {
		return mPlantDescription;
	}

	public void setPlantDescription(String value) {
		mPlantDescription = value;
	}

	public String getOidEmployeeCircle() {
		return mOidEmployeeCircle;
	}

	public void setOidEmployeeCircle(String value) {
		mOidEmployeeCircle = value;
	}

	public String getEmployeeCircleKey() {
		return mEmployeeCircleKey;
	}

	public void setEmployeeCircleKey(String value) {
		mEmployeeCircleKey = value;
	}

	public String getEmployeeCircleDescription() {
		return mEmployeeCircleDescription;
	}

	public void setEmployeeCircleDescription(String value) {
		mEmployeeCircleDescription = value;
	}

	public String getOidEmployeeGroup() {
		return mOidEmployeeGroup;
	}

	public void setOidEmployeeGroup(String value) {
		mOidEmployeeGroup = value;
	}

	public String getEmployeeGroupKey() {
		return mEmployeeGroupKey;
	}

	public void setEmployeeGroupKey(String value) {
		mEmployeeGroupKey = value;
	}

	public String getEmployeeGroupDescription() {
		return mEmployeeGroupDescription;
	}

	public void setEmployeeGroupDescription(String value) {
		mEmployeeGroupDescription = value;
	}

	public String getOidEmployeeFunction() {
		return mOidEmployeeFunction;
	}

	public void setOidEmployeeFunction(String value) {
		mOidEmployeeFunction = value;
	}

	public String getEmployeeFunctionKey() {
		return mEmployeeFunctionKey;
	}

	public void setEmployeeFunctionKey(String value) {
		mEmployeeFunctionKey = value;
	}

	public String getEmployeeFunctionDescription() {
		return mEmployeeFunctionDescription;
	}

	public void setEmployeeFunctionDescription(String value) {
		mEmployeeFunctionDescription = value;
	}

	public String getOidCostCenter() {
		return mOidCostCenter;
	}

	public void setOidCostCenter(String value) {
		mOidCostCenter = value;
	}

	public String getCostCenterKey() {
		return mCostCenterKey;
	}

	public void setCostCenterKey(String value) {
		mCostCenterKey = value;
	}

	public String getCostCenterDescription() {
		return mCostCenterDescription;
	}

	public void setCostCenterDescription(String value) {
		mCostCenterDescription = value;
	}

	public String getOidCostUnit() {
		return mOidCostUnit;
	}

	public void setOidCostUnit(String value) {
		mOidCostUnit = value;
	}

	public String getCostUnitKey() {
		return mCostUnitKey;
	}

	public void setCostUnitKey(String value) {
		mCostUnitKey = value;
	}

	public String getCostUnitDescription() {
		return mCostUnitDescription;
	}

	public void setCostUnitDescription(String value) {
		mCostUnitDescription = value;
	}

	public String getOidDepartment() {
		return mOidDepartment;
	}

	public void setOidDepartment(String value) {
		mOidDepartment = value;
	}

	public String getDepartmentKey() {
		return mDepartmentKey;
	}

	public void setDepartmentKey(String value) {
		mDepartmentKey = value;
	}

	public String getDepartmentDescription() {
		return mDepartmentDescription;
	}

	public void setDepartmentDescription(String value) {
		mDepartmentDescription = value;
	}

	public String getOidOrgUnit() {
		return mOidOrgUnit;
	}

	public void setOidOrgUnit(String value) {
		mOidOrgUnit = value;
	}

	public String getOrgUnitKey() {
		return mOrgUnitKey;
	}

	public void setOrgUnitKey(String value) {
		mOrgUnitKey = value;
	}

	public String getOrgUnitDescription() {
		return mOrgUnitDescription;
	}

	public void setOrgUnitDescription(String value) {
		mOrgUnitDescription = value;
	}

	/**
	 * Persons in charge 1 and 2 are two independent triples. Nothing orders or deduplicates them,
	 * so both may hold the same person.
	 */
	public String getOidPersonInCharge1() {
		return mOidPersonInCharge1;
	}

	public void setOidPersonInCharge1(String value) {
		mOidPersonInCharge1 = value;
	}

	public String getPersonInCharge1Key() {
		return mPersonInCharge1Key;
	}

	public void setPersonInCharge1Key(String value) {
		mPersonInCharge1Key = value;
	}

	public String getPersonInCharge1Description() {
		return mPersonInCharge1Description;
	}

	public void setPersonInCharge1Description(String value) {
		mPersonInCharge1Description = value;
	}

	public String getOidPersonInCharge2() {
		return mOidPersonInCharge2;
	}

	public void setOidPersonInCharge2(String value) {
		mOidPersonInCharge2 = value;
	}

	public String getPersonInCharge2Key() {
		return mPersonInCharge2Key;
	}

	public void setPersonInCharge2Key(String value) {
		mPersonInCharge2Key = value;
	}

	public String getPersonInCharge2Description() {
		return mPersonInCharge2Description;
	}

	public void setPersonInCharge2Description(String value) {
		mPersonInCharge2Description = value;
	}

	/**
	 * Returns the shared TaxOffice instance. Any change made through it shows in this object and
	 * in all copies made from it.
	 */
	public TaxOffice getTaxOffice() {
		return mTaxOffice;
	}

	public void setTaxOffice(TaxOffice value) {
		mTaxOffice = value;
	}

	public String getAnschriftenZusatzKurz1() {
		return mAnschriftenZusatzKurz1;
	}

	public void setAnschriftenZusatzKurz1(String value) {
		mAnschriftenZusatzKurz1 = value;
	}

	public String getAnschriftenZusatzKurz2() {
		return mAnschriftenZusatzKurz2;
	}

	public void setAnschriftenZusatzKurz2(String value) {
		mAnschriftenZusatzKurz2 = value;
	}

	public String getAnschriftenZusatzKurz3() {
		return mAnschriftenZusatzKurz3;
	}

	public void setAnschriftenZusatzKurz3(String value) {
		mAnschriftenZusatzKurz3 = value;
	}

	/** Copy of all values; the copy can be changed without touching the original. */
	public EmployeeForReport copy() {
		// Starts from the no-argument constructor, so any field left out of the assignments below
		// would be null in the copy.
		EmployeeForReport c = new EmployeeForReport();
		// Assigns the private fields of the new instance directly instead of calling setters. A
		// field added to the class needs its own line here; otherwise copy() returns it as null
		// while the original keeps its value.
		c.mOidEmployee = mOidEmployee;
		c.mOidPCompany = mOidPCompany;
		c.mPCompanyKey = mPCompanyKey;
		c.mPCompanyDescription = mPCompanyDescription;
		c.mPersonnelNumber = mPersonnelNumber;
		c.mPersonnelNumberForPrint = mPersonnelNumberForPrint;
		c.mSurname = mSurname;
		c.mFirstname = mFirstname;
		// Dates are shared, not duplicated. A later setter call on either object replaces only
		// that object's field, but setTime on a shared Date changes both. Example: after c =
		// e.copy(), c.getDateOfEntry().setTime(0) also changes e.getDateOfEntry().
		c.mDateOfEntry = mDateOfEntry;
		c.mDateOfWithDrawal = mDateOfWithDrawal;
		c.mJournalizeduntil = mJournalizeduntil;
		c.mEmploymentEffectiveFrom = mEmploymentEffectiveFrom;
		c.mEmploymentEffectiveUntil = mEmploymentEffectiveUntil;
		c.mEmploymentValidFrom = mEmploymentValidFrom;
		c.mEmploymentValidUntil = mEmploymentValidUntil;
		c.mOidPlant = mOidPlant;
		c.mPlantKey = mPlantKey;
		c.mPlantDescription = mPlantDescription;
		c.mOidEmployeeCircle = mOidEmployeeCircle;
		c.mEmployeeCircleKey = mEmployeeCircleKey;
		c.mEmployeeCircleDescription = mEmployeeCircleDescription;
		c.mOidEmployeeGroup = mOidEmployeeGroup;
		c.mEmployeeGroupKey = mEmployeeGroupKey;
		c.mEmployeeGroupDescription = mEmployeeGroupDescription;
		c.mOidEmployeeFunction = mOidEmployeeFunction;
		c.mEmployeeFunctionKey = mEmployeeFunctionKey;
		c.mEmployeeFunctionDescription = mEmployeeFunctionDescription;
		c.mOidCostCenter = mOidCostCenter;
		c.mCostCenterKey = mCostCenterKey;
		c.mCostCenterDescription = mCostCenterDescription;
		c.mOidCostUnit = mOidCostUnit;
		c.mCostUnitKey = mCostUnitKey;
		c.mCostUnitDescription = mCostUnitDescription;
		c.mOidDepartment = mOidDepartment;
		c.mDepartmentKey = mDepartmentKey;
		c.mDepartmentDescription = mDepartmentDescription;
		c.mOidOrgUnit = mOidOrgUnit;
		c.mOrgUnitKey = mOrgUnitKey;
		c.mOrgUnitDescription = mOrgUnitDescription;
		c.mOidPersonInCharge1 = mOidPersonInCharge1;
		c.mPersonInCharge1Key = mPersonInCharge1Key;
		c.mPersonInCharge1Description = mPersonInCharge1Description;
		c.mOidPersonInCharge2 = mOidPersonInCharge2;
		c.mPersonInCharge2Key = mPersonInCharge2Key;
		c.mPersonInCharge2Description = mPersonInCharge2Description;
		// The TaxOffice object is shared in the same way as the dates.
		c.mTaxOffice = mTaxOffice;
		c.mAnschriftenZusatzKurz1 = mAnschriftenZusatzKurz1;
		c.mAnschriftenZusatzKurz2 = mAnschriftenZusatzKurz2;
		c.mAnschriftenZusatzKurz3 = mAnschriftenZusatzKurz3;
		// Strings are immutable, so sharing them between original and copy needs no further
		// copying.
		return c;
	}

}
