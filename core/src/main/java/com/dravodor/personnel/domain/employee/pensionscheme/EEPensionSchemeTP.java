/*
 * Holds one time period of an employee's pension scheme: contract type, entry and withdrawal
 * dates, employee and employer dues with their intervals and value types, group-insurance and
 * lump-sum flags, and the advancement setting with its monthly comparison value. The period bounds
 * come from PersonnelTimedPersistenceObject, and load, saveImpl and deleteImpl hand the object to
 * EEPensionSchemeTPPersistencyManager. That manager fills the object through the setters and reads
 * it back through the getters. Getters call requireLoaded before reading a field; setters assign
 * directly, so a freshly created instance can be filled field by field. checkAttributes covers the
 * dates only; checkAdvancement and checkValueTypesIsNetwageAgreement run only when a caller
 * invokes them.
 */
package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CategoryEnum;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import java.math.BigDecimal;
import java.util.Date;

public class EEPensionSchemeTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to every superclass constructor, so all instances of this class use the same value.
	 */
	private static final int PRIORITY = 40;

	private BigDecimal mCarriedForwardSIPaymentNew;
	/**
	 * A primitive, so an unset year is 0 rather than null, and that 0 is written to its column as
	 * it is.
	 */
	private int mCarriedForwardYear;
	/**
	 * Stored by the persistency manager as the enum's number, with -1 for null.
	 */
	private ContractTypeEnum mContractType;
	private Date mDateOfEntry;
	private Date mDateOfWithDrawal;
	private BigDecimal mDuesEEpaysAsCtPay;
	private BigDecimal mDuesEEpaysAsExtra;
	private BigDecimal mDuesERpaysAsCtPay;
	private BigDecimal mDuesERpaysAsExtra;
	/**
	 * The four Interval fields are written through Interval.toStored and read back through
	 * Interval.fromStored.
	 */
	private Interval mEEExpensesPays;
	private Interval mEEPaysAsExtra;
	/**
	 * Set by the EEPensionScheme constructor, setEEPensionScheme or createNew, and stored as the
	 * parent's object id.
	 */
	private EEPensionScheme mEEPensionScheme;
	private Interval mERExpensesPays;
	private Interval mERPaysAsExtra;
	private boolean mGroupInsurance;
	/**
	 * Stored as "T" or "F", like mGroupInsurance.
	 */
	private boolean mLumpSumTaxacation;
	/** Einrechnung in den Förderbetrag nach § 100 EStG of the employer's contribution */
	private AdvancementTypeEnum mAdvancementTypeAsCtPays;
	/** the monthly comparison value of the employer's additional contribution (§ 100 Abs. 3 Nr. 2 EStG) */
	private BigDecimal mMonthCompValueErAddCont;
	/**
	 * These four slots are the ones checkValueTypesIsNetwageAgreement tests; each may be null, and
	 * a null slot is skipped there.
	 */
	private ValueType mVtEEpaysAsCtPay;
	private ValueType mVtEEpaysAsExtra;
	private ValueType mVtERpaysAsCtPay;
	private ValueType mVtERpaysAsExtra;

	/**
	 * Set by the Employee and EEPensionScheme constructors or by setEmployee; the String and
	 * readOnly constructors leave it null until the persistency manager fills it.
	 */
	private Employee mEmployee;

	/**
	 * Starts a period for the employee without a parent scheme set.
	 */
	public EEPensionSchemeTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Names a stored row by its id; the fields are not set here, and load fills them from that
	 * row.
	 */
	public EEPensionSchemeTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by EEPensionSchemeTPPersistencyManager.query, which fills each instance from a row
	 * right after creating it.
	 */
	protected EEPensionSchemeTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Takes the employee from the parent, so parent must not be null; a null parent throws
	 * NullPointerException here.
	 */
	public EEPensionSchemeTP(EEPensionScheme parent) {
		super(PRIORITY);
		mEEPensionScheme = parent;
		mEmployee = parent.getEmployee();
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEPensionSchemeTP createNew() {
		// requireLoaded runs before any field is read, as in every getter.
		requireLoaded();
		// The copy is built through the Employee constructor, so it gets the same employee and
		// PRIORITY. Every field below is assigned by reference, so the copy shares the same Date,
		// Interval and ValueType instances, and a Date changed in place changes both periods.
		EEPensionSchemeTP copy = new EEPensionSchemeTP(mEmployee);
		// The four period bounds come over unchanged, so the copy covers the same period as this
		// one until a caller changes them.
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
		// The parent scheme has to be copied explicitly because the Employee constructor leaves it
		// null.
		copy.mEEPensionScheme = mEEPensionScheme;
		copy.mERExpensesPays = mERExpensesPays;
		copy.mERPaysAsExtra = mERPaysAsExtra;
		copy.mGroupInsurance = mGroupInsurance;
		copy.mLumpSumTaxacation = mLumpSumTaxacation;
		copy.mAdvancementTypeAsCtPays = mAdvancementTypeAsCtPays;
		copy.mMonthCompValueErAddCont = mMonthCompValueErAddCont;
		copy.mVtEEpaysAsCtPay = mVtEEpaysAsCtPay;
		copy.mVtEEpaysAsExtra = mVtEEpaysAsExtra;
		copy.mVtERpaysAsCtPay = mVtERpaysAsCtPay;
		copy.mVtERpaysAsExtra = mVtERpaysAsExtra;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are validated here; the advancement and net-wage checks are
		// separate public methods.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Without an employee there is no root key, and null is returned.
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

	/**
	 * The advancement (Förderbetrag § 100 EStG) settings must fit: an amount only with the
	 * advancement set, no advancement for periods valid before 2018, and none for tax bracket 6 or
	 * a tax-exempt employment.
	 */
	public void checkAdvancement() throws BusinessDomainException {
		// The rules run in this order: an amount without advancement, then advancement for a
		// period before the cutoff, then advancement against the employee's tax data. The first
		// rule that fails throws, and the rest are not checked.
		requireLoaded();
		// A missing setting counts as NEIN. Example: a null setting with a comparison value of
		// null or 0 passes the first test, while NEIN with 50 throws the input-not-allowed
		// exception, as does a negative amount.
		AdvancementTypeEnum advancement = mAdvancementTypeAsCtPays == null ? AdvancementTypeEnum.NEIN : mAdvancementTypeAsCtPays;
		if (advancement == AdvancementTypeEnum.NEIN && !BigDecimalMapper.isZeroOrNull(mMonthCompValueErAddCont)) {
			throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Kombination von "
					+ "Einrechnung in den Förderbetrag = Nein und einem zugehörigen Betrag größer 0");
		}
		// VDate takes the month zero-based: (2018, 0, 1) is 1 January 2018.
		if (DateHelper.before(mValidFrom, new VDate(2018, 0, 1).getDate()) && advancement != AdvancementTypeEnum.NEIN) {
			throw EmployeeExceptionMapper.makeAdvancementNotAllowedBefore2018DomainException();
		}
		if (advancement != AdvancementTypeEnum.NEIN) {
			// Uses the tax period in effect at this object's effectiveFrom and validFrom; if there
			// is none, no tax rule applies and the check passes.
			Tax tax = getEmployee().getTaxHistory().getItemOrNull(mEffectiveFrom, mValidFrom);
			// Any one of these throws: tax bracket 6, or one of the three listed tax-exempt
			// taxation kinds.
			if (tax != null && (tax.getTaxBracket() == 6
					|| tax.getTaxacation() == TaxacationEnum.TE_STEUERFREIE_BESCHAEFTIGUNG
					|| tax.getTaxacation() == TaxacationEnum.TE_DBA_TUERKEI
					|| tax.getTaxacation() == TaxacationEnum.TE_STEUERFREIER_AUSLANDSTAETIGKEITSERLASS)) {
				throw EmployeeExceptionMapper.makeBavAdvancementNotAllowedForEmployeetaxDomainException();
			}
		}
	}

	/**
	 * May return null, which checkAdvancement treats like NEIN.
	 */
	public AdvancementTypeEnum getAdvancementTypeAsCtPays() {
		requireLoaded();
		return mAdvancementTypeAsCtPays;
	}

	public void setAdvancementTypeAsCtPays(AdvancementTypeEnum advancementTypeAsCtPays) {
		mAdvancementTypeAsCtPays = advancementTypeAsCtPays;
	}

	/**
	 * checkAdvancement accepts a value other than null or zero only together with an advancement
	 * other than NEIN.
	 */
	public BigDecimal getMonthCompValueErAddCont() {
		requireLoaded();
		return mMonthCompValueErAddCont;
	}

	public void setMonthCompValueErAddCont(BigDecimal monthCompValueErAddCont) {
		mMonthCompValueErAddCont = monthCompValueErAddCont;
	}

	/**
	 * A pension scheme may not be paid through a net-wage agreement (error 100310): none of its
	 * value types may have, in the period in effect at (pEffectiveFrom, pValidFrom), one of the
	 * net benefit-in-kind categories, where the employer bears the employee's tax (the two
	 * categories the calculation also refuses for the tax in ValuePosition.checkVtCategoryForTax).
	 */
	public void checkValueTypesIsNetwageAgreement(Date pEffectiveFrom, Date pValidFrom) throws BusinessDomainException {
		requireLoaded();
		// The slots are checked in a fixed order, the employee's two first. The first slot with a
		// net category throws, so the message names only that value type.
		for (ValueType valueType : new ValueType[] {mVtEEpaysAsCtPay, mVtEEpaysAsExtra, mVtERpaysAsCtPay, mVtERpaysAsExtra}) {
			if (valueType == null) {
				continue;
			}
			// The category is read from the value type's own period at the given dates, not at
			// this object's period dates.
			CategoryEnum category = valueType.getValueTypeTP(pEffectiveFrom, pValidFrom).getValueTypeFoundation()
					.getGeneral().getCategory();
			if (category == CategoryEnum.CE_Nettosachbezug_MKJ_AG || category == CategoryEnum.CE_Nettosachbezug_MKJ_AN) {
				// Example: a value type with key K in category CE_Nettosachbezug_MKJ_AG yields the
				// detail text "K (CE_Nettosachbezug_MKJ_AG)".
				throw EmployeeExceptionMapper.makeNetwageAgreementInPensionSchemeDomainException(
						valueType.getValueTypeKey() + " (" + category.name() + ")");
			}
		}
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
		// The manager reads the row with this object's id; a missing row ends in a data-not-found
		// exception.
		EEPensionSchemeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// After the write, the manager copies the stored id, version, last user and timestamp back
		// onto this object.
		EEPensionSchemeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// The row is deleted by object id together with the current version.
		EEPensionSchemeTPPersistencyManager.delete(this);
	}

	/**
	 * Setters skip requireLoaded because fillEEPensionSchemeTP calls them on a freshly created
	 * object.
	 */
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

	public void setEEExpensesPays(Interval pEEExpensesPays) {
		mEEExpensesPays = pEEExpensesPays;
	}

	public void setEEPaysAsExtra(Interval pEEPaysAsExtra) {
		mEEPaysAsExtra = pEEPaysAsExtra;
	}

	public void setERExpensesPays(Interval pERExpensesPays) {
		mERExpensesPays = pERExpensesPays;
	}

	public void setERPaysAsExtra(Interval pERPaysAsExtra) {
		mERPaysAsExtra = pERPaysAsExtra;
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

	/**
	 * The persistency manager sets this either from the employee passed by the caller or by
	 * looking up the row's employee id.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
