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

	private BigDecimal mCarriedForwardSIPaymentNew;
	private int mCarriedForwardYear;
	private ContractTypeEnum mContractType;
	private Date mDateOfEntry;
	private Date mDateOfWithDrawal;
	private BigDecimal mDuesEEpaysAsCtPay;
	private BigDecimal mDuesEEpaysAsExtra;
	private BigDecimal mDuesERpaysAsCtPay;
	private BigDecimal mDuesERpaysAsExtra;
	private Interval mEEExpensesPays;
	private Interval mEEPaysAsExtra;
	private EEPensionScheme mEEPensionScheme;
	private Interval mERExpensesPays;
	private Interval mERPaysAsExtra;
	private boolean mGroupInsurance;
	private boolean mLumpSumTaxacation;
	private ValueType mVtEEpaysAsCtPay;
	private ValueType mVtEEpaysAsExtra;
	private ValueType mVtERpaysAsCtPay;
	private ValueType mVtERpaysAsExtra;

	private Employee mEmployee;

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
		copy.mCarriedForwardSIPaymentNew = mCarriedForwardSIPaymentNew;
		copy.mCarriedForwardYear = mCarriedForwardYear;
		copy.mContractType = mContractType;
		copy.mDateOfEntry = mDateOfEntry;
		copy.mDateOfWithDrawal = mDateOfWithDrawal;
		copy.mDuesEEpaysAsCtPay = mDuesEEpaysAsCtPay;
		copy.mDuesEEpaysAsExtra = mDuesEEpaysAsExtra;
		copy.mDuesERpaysAsCtPay = mDuesERpaysAsCtPay;
		copy.mDuesERpaysAsExtra = mDuesERpaysAsExtra;
		copy.mEEExpensesPays = mEEExpensesPays;
		copy.mEEPaysAsExtra = mEEPaysAsExtra;
		copy.mEEPensionScheme = mEEPensionScheme;
		copy.mERExpensesPays = mERExpensesPays;
		copy.mERPaysAsExtra = mERPaysAsExtra;
		copy.mGroupInsurance = mGroupInsurance;
		copy.mLumpSumTaxacation = mLumpSumTaxacation;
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

	public BigDecimal getCarriedForwardSIPaymentNew() {
		requireLoaded();
		return mCarriedForwardSIPaymentNew;
	}

	public int getCarriedForwardYear() {
		requireLoaded();
		return mCarriedForwardYear;
	}

	public ContractTypeEnum getContractType() {
		requireLoaded();
		return mContractType;
	}

	public Date getDateOfEntry() {
		requireLoaded();
		return mDateOfEntry;
	}

	public Date getDateOfWithDrawal() {
		requireLoaded();
		return mDateOfWithDrawal;
	}

	public BigDecimal getDuesEEpaysAsCtPay() {
		requireLoaded();
		return mDuesEEpaysAsCtPay;
	}

	public BigDecimal getDuesEEpaysAsExtra() {
		requireLoaded();
		return mDuesEEpaysAsExtra;
	}

	public BigDecimal getDuesERpaysAsCtPay() {
		requireLoaded();
		return mDuesERpaysAsCtPay;
	}

	public BigDecimal getDuesERpaysAsExtra() {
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

	public EEPensionScheme getEEPensionScheme() {
		requireLoaded();
		return mEEPensionScheme;
	}

	public Interval getERExpensesPays() {
		requireLoaded();
		return mERExpensesPays;
	}

	public Interval getERPaysAsExtra() {
		requireLoaded();
		return mERPaysAsExtra;
	}

	public boolean getGroupInsurance() {
		requireLoaded();
		return mGroupInsurance;
	}

	public boolean getLumpSumTaxacation() {
		requireLoaded();
		return mLumpSumTaxacation;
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

	@Override
	protected void load() {
		EEPensionSchemeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEPensionSchemeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEPensionSchemeTPPersistencyManager.delete(this);
	}

	public void setCarriedForwardSIPaymentNew(BigDecimal pCarriedForwardSIPaymentNew) {
		mCarriedForwardSIPaymentNew = pCarriedForwardSIPaymentNew;
	}

	public void setCarriedForwardYear(int pCarriedForwardYear) {
		mCarriedForwardYear = pCarriedForwardYear;
	}

	public void setContractType(ContractTypeEnum pContractType) {
		mContractType = pContractType;
	}

	public void setDateOfEntry(Date pDateOfEntry) {
		mDateOfEntry = pDateOfEntry;
	}

	public void setDateOfWithDrawal(Date pDateOfWithDrawal) {
		mDateOfWithDrawal = pDateOfWithDrawal;
	}

	public void setDuesEEpaysAsCtPay(BigDecimal pDuesEEpaysAsCtPay) {
		mDuesEEpaysAsCtPay = pDuesEEpaysAsCtPay;
	}

	public void setDuesEEpaysAsExtra(BigDecimal pDuesEEpaysAsExtra) {
		mDuesEEpaysAsExtra = pDuesEEpaysAsExtra;
	}

	public void setDuesERpaysAsCtPay(BigDecimal pDuesERpaysAsCtPay) {
		mDuesERpaysAsCtPay = pDuesERpaysAsCtPay;
	}

	public void setDuesERpaysAsExtra(BigDecimal pDuesERpaysAsExtra) {
		mDuesERpaysAsExtra = pDuesERpaysAsExtra;
	}

	public void setEEPensionScheme(EEPensionScheme pEEPensionScheme) {
		mEEPensionScheme = pEEPensionScheme;
	}

	public void setGroupInsurance(boolean pGroupInsurance) {
		mGroupInsurance = pGroupInsurance;
	}

	public void setLumpSumTaxacation(boolean pLumpSumTaxacation) {
		mLumpSumTaxacation = pLumpSumTaxacation;
	}

	public void setVtEEpaysAsCtPay(ValueType pVtEEpaysAsCtPay) {
		mVtEEpaysAsCtPay = pVtEEpaysAsCtPay;
	}

	public void setVtEEpaysAsExtra(ValueType pVtEEpaysAsExtra) {
		mVtEEpaysAsExtra = pVtEEpaysAsExtra;
	}

	public void setVtERpaysAsCtPay(ValueType pVtERpaysAsCtPay) {
		mVtERpaysAsCtPay = pVtERpaysAsCtPay;
	}

	public void setVtERpaysAsExtra(ValueType pVtERpaysAsExtra) {
		mVtERpaysAsExtra = pVtERpaysAsExtra;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
