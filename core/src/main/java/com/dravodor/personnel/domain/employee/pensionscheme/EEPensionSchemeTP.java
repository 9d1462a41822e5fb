package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;
import java.util.Date;

public class EEPensionSchemeTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private Date mDateOfEntry;
	private Date mDateOfWithDrawal;
	private String mDuesEEpaysAsCtPay;
	private String mDuesEEpaysAsExtra;
	private String mDuesERpaysAsCtPay;
	private String mDuesERpaysAsExtra;
	private Interval mEEExpensesPays;
	private Interval mEEPaysAsExtra;
	private Interval mERExpensesPays;
	private Interval mERPaysAsExtra;
	private ValueType mVtEEpaysAsCtPay;
	private ValueType mVtEEpaysAsExtra;
	private ValueType mVtERpaysAsCtPay;
	private ValueType mVtERpaysAsExtra;

	private Employee mEmployee;
	private EEPensionScheme mEEPensionScheme;

	public EEPensionSchemeTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEPensionSchemeTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEPensionSchemeTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public EEPensionSchemeTP(EEPensionScheme parent) {
		super(PRIORITY);
		mEEPensionScheme = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEPensionSchemeTP createNew() {
		requireLoaded();
		EEPensionSchemeTP copy = new EEPensionSchemeTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDateOfEntry = mDateOfEntry;
		copy.mDateOfWithDrawal = mDateOfWithDrawal;
		copy.mDuesEEpaysAsCtPay = mDuesEEpaysAsCtPay;
		copy.mDuesEEpaysAsExtra = mDuesEEpaysAsExtra;
		copy.mDuesERpaysAsCtPay = mDuesERpaysAsCtPay;
		copy.mDuesERpaysAsExtra = mDuesERpaysAsExtra;
		copy.mEEExpensesPays = mEEExpensesPays;
		copy.mEEPaysAsExtra = mEEPaysAsExtra;
		copy.mERExpensesPays = mERExpensesPays;
		copy.mERPaysAsExtra = mERPaysAsExtra;
		copy.mVtEEpaysAsCtPay = mVtEEpaysAsCtPay;
		copy.mVtEEpaysAsExtra = mVtEEpaysAsExtra;
		copy.mVtERpaysAsCtPay = mVtERpaysAsCtPay;
		copy.mVtERpaysAsExtra = mVtERpaysAsExtra;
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
		return "EEPension Scheme TP";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void checkAdvancement() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.checkAdvancement");
	}

	public void checkValueTypesIsNetwageAgreement(Date pDate0, Date pDate1) {
		throw new UnsupportedOperationException("EEPensionSchemeTP.checkValueTypesIsNetwageAgreement");
	}

	public static BigDecimal getCarriedForwardSIPaymentNew() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getCarriedForwardSIPaymentNew");
	}

	public static int getCarriedForwardYear() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getCarriedForwardYear");
	}

	public static ContractTypeEnum getContractType() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getContractType");
	}

	public Date getDateOfEntry() {
		requireLoaded();
		return mDateOfEntry;
	}

	public Date getDateOfWithDrawal() {
		requireLoaded();
		return mDateOfWithDrawal;
	}

	public String getDuesEEpaysAsCtPay() {
		requireLoaded();
		return mDuesEEpaysAsCtPay;
	}

	public String getDuesEEpaysAsExtra() {
		requireLoaded();
		return mDuesEEpaysAsExtra;
	}

	public String getDuesERpaysAsCtPay() {
		requireLoaded();
		return mDuesERpaysAsCtPay;
	}

	public String getDuesERpaysAsExtra() {
		requireLoaded();
		return mDuesERpaysAsExtra;
	}

	public Interval getEEExpensesPays() {
		requireLoaded();
		return mEEExpensesPays;
	}

	public Interval getEEPaysAsExtra() {
		requireLoaded();
		return mEEPaysAsExtra;
	}

	public static EEPensionScheme getEEPensionScheme() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getEEPensionScheme");
	}

	public Interval getERExpensesPays() {
		requireLoaded();
		return mERExpensesPays;
	}

	public Interval getERPaysAsExtra() {
		requireLoaded();
		return mERPaysAsExtra;
	}

	public static boolean getGroupInsurance() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getGroupInsurance");
	}

	public static boolean getLumpSumTaxacation() {
		throw new UnsupportedOperationException("EEPensionSchemeTP.getLumpSumTaxacation");
	}

	public ValueType getVtEEpaysAsCtPay() {
		requireLoaded();
		return mVtEEpaysAsCtPay;
	}

	public ValueType getVtEEpaysAsExtra() {
		requireLoaded();
		return mVtEEpaysAsExtra;
	}

	public ValueType getVtERpaysAsCtPay() {
		requireLoaded();
		return mVtERpaysAsCtPay;
	}

	public ValueType getVtERpaysAsExtra() {
		requireLoaded();
		return mVtERpaysAsExtra;
	}
}
