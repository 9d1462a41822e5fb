/*
 * Holds one time period of an employee's ERA pay data: the choice and method of payment as enums,
 * a classification date, up to nine extra payments, the IRWAZ conversion and new-classification
 * flags, a pay scale level, and a performance percentage and points. EEDataERAHelper reads the
 * method, level, performance percentage and IRWAZ flag to build the displayed ERA values, where
 * the flag decides whether the working-time correction factor is applied. Rows are read and
 * written through EEDataERAPersistencyManager from the load, saveImpl and deleteImpl overrides.
 * Getters call requireLoaded first; setters do not, and the persistency manager fills objects
 * through them.
 */
package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEDataERA extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to the superclass by each of the three constructors.
	 */
	private static final int PRIORITY = 40;

	/**
	 * Stored as the enum's number, with -1 for null.
	 */
	private ChoiceOfERAPaymentEnum mChoiceOfPayment;
	private Date mClassificationDate;
	private Employee mEmployee;
	/**
	 * The nine extra payment slots are stored as amounts; an empty slot is null.
	 */
	private ERAExtraPayment mExtraPayment1;
	private ERAExtraPayment mExtraPayment2;
	private ERAExtraPayment mExtraPayment3;
	private ERAExtraPayment mExtraPayment4;
	private ERAExtraPayment mExtraPayment5;
	private ERAExtraPayment mExtraPayment6;
	private ERAExtraPayment mExtraPayment7;
	private ERAExtraPayment mExtraPayment8;
	private ERAExtraPayment mExtraPayment9;
	/**
	 * When true, EEDataERAHelper scales by IRWAZ / RTWAZ: with IRWAZ 35 and RTWAZ 40 the
	 * correction factor is 0.875000; with RTWAZ zero the factor stays 1.
	 */
	private boolean mIRWAZConversion;
	/**
	 * Stored as its value() number, -1 for null; EEDataERAHelper shows its toString, or an empty
	 * string when null.
	 */
	private MethodOfERAPaymentEnum mMethodOfPayment;
	private boolean mNewClassification;
	/**
	 * Source of the level description, duration in months, pay scale amount and group that
	 * EEDataERAHelper shows.
	 */
	private PayScaleLevel mPayScaleLevel;
	/**
	 * EEDataERAHelper shows zero when this is null.
	 */
	private BigDecimal mPercOfPerformanceERA;
	private BigDecimal mPointOfperformanceERA;


	/**
	 * Starts a new period for the employee; no object id is set.
	 */
	public EEDataERA(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Identifies a stored row; the employee and values come from the row when load runs.
	 */
	public EEDataERA(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager's query to build objects it then fills from rows.
	 */
	protected EEDataERA(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEDataERA createNew() {
		requireLoaded();
		// The copy is built for the same employee and gets none of this object's id or version;
		// every value field is assigned by reference, so Date and ERAExtraPayment instances are
		// shared.
		EEDataERA copy = new EEDataERA(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mChoiceOfPayment = mChoiceOfPayment;
		copy.mClassificationDate = mClassificationDate;
		copy.mExtraPayment1 = mExtraPayment1;
		copy.mExtraPayment2 = mExtraPayment2;
		copy.mExtraPayment3 = mExtraPayment3;
		copy.mExtraPayment4 = mExtraPayment4;
		copy.mExtraPayment5 = mExtraPayment5;
		copy.mExtraPayment6 = mExtraPayment6;
		copy.mExtraPayment7 = mExtraPayment7;
		copy.mExtraPayment8 = mExtraPayment8;
		copy.mExtraPayment9 = mExtraPayment9;
		copy.mIRWAZConversion = mIRWAZConversion;
		copy.mMethodOfPayment = mMethodOfPayment;
		copy.mNewClassification = mNewClassification;
		copy.mPayScaleLevel = mPayScaleLevel;
		copy.mPercOfPerformanceERA = mPercOfPerformanceERA;
		copy.mPointOfperformanceERA = mPointOfperformanceERA;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked; the ERA values are not validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when the period has no employee.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEData ERA";
	}

	public ChoiceOfERAPaymentEnum getChoiceOfPayment() {
		requireLoaded();
		return mChoiceOfPayment;
	}

	public Date getClassificationDate() {
		requireLoaded();
		return mClassificationDate;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public ERAExtraPayment getExtraPayment1() {
		requireLoaded();
		return mExtraPayment1;
	}

	public ERAExtraPayment getExtraPayment2() {
		requireLoaded();
		return mExtraPayment2;
	}

	public ERAExtraPayment getExtraPayment3() {
		requireLoaded();
		return mExtraPayment3;
	}

	public ERAExtraPayment getExtraPayment4() {
		requireLoaded();
		return mExtraPayment4;
	}

	public ERAExtraPayment getExtraPayment5() {
		requireLoaded();
		return mExtraPayment5;
	}

	public ERAExtraPayment getExtraPayment6() {
		requireLoaded();
		return mExtraPayment6;
	}

	public ERAExtraPayment getExtraPayment7() {
		requireLoaded();
		return mExtraPayment7;
	}

	public ERAExtraPayment getExtraPayment8() {
		requireLoaded();
		return mExtraPayment8;
	}

	public ERAExtraPayment getExtraPayment9() {
		requireLoaded();
		return mExtraPayment9;
	}

	public MethodOfERAPaymentEnum getMethodOfPayment() {
		requireLoaded();
		return mMethodOfPayment;
	}

	public PayScaleLevel getPayScaleLevel() {
		requireLoaded();
		return mPayScaleLevel;
	}

	public BigDecimal getPercOfPerformanceERA() {
		requireLoaded();
		return mPercOfPerformanceERA;
	}

	public BigDecimal getPointOfperformanceERA() {
		requireLoaded();
		return mPointOfperformanceERA;
	}

	/**
	 * An unset field reads as false, and a row whose column holds anything but "T" loads as false.
	 */
	public boolean isIRWAZConversion() {
		requireLoaded();
		return mIRWAZConversion;
	}

	public boolean isNewClassification() {
		requireLoaded();
		return mNewClassification;
	}

	@Override
	protected void load() {
		// Reads the row by object id and resolves the employee from it.
		EEDataERAPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// Inserts or updates depending on isNew, then takes back the stored id and version.
		EEDataERAPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// Sends the object id together with the current version.
		EEDataERAPersistencyManager.delete(this);
	}

	/**
	 * Setters do no checks; the persistency manager fills loaded rows through them.
	 */
	public void setChoiceOfPayment(ChoiceOfERAPaymentEnum pChoiceOfPayment) {
		mChoiceOfPayment = pChoiceOfPayment;
	}

	public void setClassificationDate(Date pClassificationDate) {
		mClassificationDate = pClassificationDate;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setExtraPayment1(ERAExtraPayment pExtraPayment1) {
		mExtraPayment1 = pExtraPayment1;
	}

	public void setExtraPayment2(ERAExtraPayment pExtraPayment2) {
		mExtraPayment2 = pExtraPayment2;
	}

	public void setExtraPayment3(ERAExtraPayment pExtraPayment3) {
		mExtraPayment3 = pExtraPayment3;
	}

	public void setExtraPayment4(ERAExtraPayment pExtraPayment4) {
		mExtraPayment4 = pExtraPayment4;
	}

	public void setExtraPayment5(ERAExtraPayment pExtraPayment5) {
		mExtraPayment5 = pExtraPayment5;
	}

	public void setExtraPayment6(ERAExtraPayment pExtraPayment6) {
		mExtraPayment6 = pExtraPayment6;
	}

	public void setExtraPayment7(ERAExtraPayment pExtraPayment7) {
		mExtraPayment7 = pExtraPayment7;
	}

	public void setExtraPayment8(ERAExtraPayment pExtraPayment8) {
		mExtraPayment8 = pExtraPayment8;
	}

	public void setExtraPayment9(ERAExtraPayment pExtraPayment9) {
		mExtraPayment9 = pExtraPayment9;
	}

	public void setIRWAZConversion(boolean pIRWAZConversion) {
		mIRWAZConversion = pIRWAZConversion;
	}

	public void setMethodOfPayment(MethodOfERAPaymentEnum pMethodOfPayment) {
		mMethodOfPayment = pMethodOfPayment;
	}

	public void setNewClassification(boolean pNewClassification) {
		mNewClassification = pNewClassification;
	}

	public void setPayScaleLevel(PayScaleLevel pPayScaleLevel) {
		mPayScaleLevel = pPayScaleLevel;
	}

	public void setPercOfPerformanceERA(BigDecimal pPercOfPerformanceERA) {
		mPercOfPerformanceERA = pPercOfPerformanceERA;
	}

	public void setPointOfperformanceERA(BigDecimal pPointOfperformanceERA) {
		mPointOfperformanceERA = pPointOfperformanceERA;
	}
}
