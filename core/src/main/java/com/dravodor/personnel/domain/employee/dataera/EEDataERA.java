package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEDataERA extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private String mChoiceOfPayment;
	private Date mClassificationDate;
	private Employee mEmployee;
	private String mExtraPayment1;
	private String mExtraPayment2;
	private String mExtraPayment3;
	private String mExtraPayment4;
	private String mExtraPayment5;
	private String mExtraPayment6;
	private String mExtraPayment7;
	private String mExtraPayment8;
	private String mExtraPayment9;
	private boolean mIRWAZConversion;
	private String mMethodOfPayment;
	private boolean mNewClassification;
	private PayScaleLevel mPayScaleLevel;
	private BigDecimal mPercOfPerformanceERA;
	private String mPointOfperformanceERA;


	public EEDataERA(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEDataERA(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEDataERA(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEDataERA createNew() {
		requireLoaded();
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
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEData ERA";
	}

	public String getChoiceOfPayment() {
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

	public String getExtraPayment1() {
		requireLoaded();
		return mExtraPayment1;
	}

	public String getExtraPayment2() {
		requireLoaded();
		return mExtraPayment2;
	}

	public String getExtraPayment3() {
		requireLoaded();
		return mExtraPayment3;
	}

	public String getExtraPayment4() {
		requireLoaded();
		return mExtraPayment4;
	}

	public String getExtraPayment5() {
		requireLoaded();
		return mExtraPayment5;
	}

	public String getExtraPayment6() {
		requireLoaded();
		return mExtraPayment6;
	}

	public String getExtraPayment7() {
		requireLoaded();
		return mExtraPayment7;
	}

	public String getExtraPayment8() {
		requireLoaded();
		return mExtraPayment8;
	}

	public String getExtraPayment9() {
		requireLoaded();
		return mExtraPayment9;
	}

	public String getMethodOfPayment() {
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

	public String getPointOfperformanceERA() {
		requireLoaded();
		return mPointOfperformanceERA;
	}

	public boolean isIRWAZConversion() {
		requireLoaded();
		return mIRWAZConversion;
	}

	public boolean isNewClassification() {
		requireLoaded();
		return mNewClassification;
	}
}
