/*
 * Holds one time period of an accident insurance fund: inherited dates, fund data such as the
 * company number and yearly upper limit, a back reference to the owning fund and a list of classes
 * of risk. Getters call requireLoaded first, so an object made from an id loads its row before
 * answering. Loading, saving and deleting are delegated to
 * AccidentInsuranceFundTPPersistencyManager. That manager neither reads nor writes the classes of
 * risk, so the list lives in memory only.
 */
package com.dravodor.personnel.domain.global.accidentinsurancefund;

import java.math.BigDecimal;

import com.dravodor.base.exception.BusinessDomainException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class AccidentInsuranceFundTP extends PersonnelTimedPersistenceObject {
	/**
	 * Kept in insertion order; addClassOfRisk appends without a duplicate check, and
	 * getClassOfRisk returns the first match.
	 */
	private final List<ClassOfRisk> mClassesOfRisk = new ArrayList<>();
	private Date mValidUntilOfConsolidation;
	private String mStdCompanyNoOfAccIns;
	private BigDecimal mYearlyUpperLimit;
	/**
	 * The owning fund: the very object when the period was read through that fund, otherwise a
	 * fund built from the stored id; null when the row has none.
	 */
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private String mLongDescription;

	/** the company number (Betriebsnummer) of the fund, under which its members are reported */
	public String getStdCompanyNoOfAccIns() {
		requireLoaded();
		return mStdCompanyNoOfAccIns;
	}

	public Date getValidUntilOfConsolidation() {
		requireLoaded();
		return mValidUntilOfConsolidation;
	}

	public BigDecimal getYearlyUpperLimit() {
		requireLoaded();
		return mYearlyUpperLimit;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return mAccidentInsuranceFund;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public AccidentInsuranceFundTP() {
		super(1);
	}

	protected AccidentInsuranceFundTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected AccidentInsuranceFundTP createNew() {
		// A writable, unstored copy with all dates and data; the list is new but holds the same
		// ClassOfRisk objects, so adding to the copy leaves this list unchanged.
		AccidentInsuranceFundTP copy = new AccidentInsuranceFundTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mValidUntilOfConsolidation = mValidUntilOfConsolidation;
		copy.mStdCompanyNoOfAccIns = mStdCompanyNoOfAccIns;
		copy.mYearlyUpperLimit = mYearlyUpperLimit;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mLongDescription = mLongDescription;
		copy.mClassesOfRisk.addAll(mClassesOfRisk);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date checks run; the fund data is not validated.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Accident Insurance Fund TP";
	}

	void setValidUntilOfConsolidation(Date value) {
		mValidUntilOfConsolidation = value;
	}

	/** the classes of risk of the fund in this period */
	public ClassOfRisk[] getClassesOfRisk() {
		requireLoaded();
		// A new array on each call, so changing it does not touch the internal list.
		return mClassesOfRisk.toArray(new ClassOfRisk[0]);
	}

	public void addClassOfRisk(ClassOfRisk classOfRisk) {
		mClassesOfRisk.add(classOfRisk);
	}

	/** the class of risk with the key and serial number; an empty class (no sector, no percentage) when the fund has none */
	public ClassOfRisk getClassOfRisk(String classOfRisk, String serialNumber) {
		requireLoaded();
		for (ClassOfRisk each : mClassesOfRisk) {
			if (each.matches(classOfRisk, serialNumber)) {
				return each;
			}
		}
		// Example: asking for key X and serial 01 when nothing matches yields a class with key X,
		// serial 01, empty sector and null percentage; it is not added to the list.
		return new ClassOfRisk(classOfRisk, serialNumber, "", null);
	}

	AccidentInsuranceFundTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		AccidentInsuranceFundTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AccidentInsuranceFundTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AccidentInsuranceFundTPPersistencyManager.delete(this);
	}

	/**
	 * Called by the persistency manager after reading a row; root may be null when the row has no
	 * fund id.
	 */
	void setData(AccidentInsuranceFund root, String longDescription, Date validUntilOfConsolidation, String stdCompanyNoOfAccIns, BigDecimal yearlyUpperLimit) {
		mAccidentInsuranceFund = root;
		mLongDescription = longDescription;
		mValidUntilOfConsolidation = validUntilOfConsolidation;
		mStdCompanyNoOfAccIns = stdCompanyNoOfAccIns;
		mYearlyUpperLimit = yearlyUpperLimit;
	}
}
