/*
 * Holds one time-bounded tax record of an employee, with tax card, bracket, allowance, church tax,
 * pension and exemption data, and validates it. Loading, saving and deleting go to a persistency
 * manager bean looked up by name. Getters demand a loaded object, while setters and setData write
 * fields directly. A caller first passes the preceding history entry to compareToOld, which flags
 * revaluation and keeps that entry for checkChangeOfTaxData and checkPensionPayment.
 * checkAttributes then aligns the dates with the employee and runs the field checks in a fixed
 * order; the special-checks flag changes how some of them behave.
 */
package com.dravodor.personnel.domain.employee.tax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.ExceptionHolder;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeeHelper;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.community.Community;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The effective and valid date fields (mEffectiveFrom, mValidFrom and their counterparts) come
 * from the timed persistence base class and are read and written directly here; getEmployee
 * satisfies IEmployeeReferenced.
 */
public class Tax extends PersonnelTimedPersistenceObject 
	implements IEmployeeReferenced {

	/**
	 * Passed unchanged to every superclass constructor; what it governs lies in the base class.
	 */
	private static final int PRIORITY = 40;

	/**
	 * Owning employee. getDomainKey, the date checks, the journalized-period lookups and most
	 * delegated checks dereference it, so it must be set before they run. The constructors taking
	 * only an object id or a readOnly flag leave it null unless setEmployee is called.
	 */
	private Employee mEmployee;

	private boolean mTaxCardPresented;

	private int mIssueYearTaxCard;

	private Date mEntryDateTaxCard;

	private Date mDateDelivered;

	private Date mDateReturned;

	private TaxOffice mTaxOffice;

	private Community mCommunity;

	private Date mIssueDateTaxCard;

	private String mPseudonym;

	/**
	 * checkTaxBracket keeps it within 0 to 6. Many checks branch on it: brackets 5 and 6 forbid
	 * child relief, only bracket 4 allows a percentage split, and only bracket 6 allows the
	 * sideline flag.
	 */
	private int mTaxBracket;

	/**
	 * May be null; getChildRelief then reports zero. checkChildRelief accepts only whole or half
	 * values.
	 */
	private BigDecimal mChildRelief;

	/**
	 * Compared by value() in compareToOld and checkChangeOfTaxData, so it must be non-null
	 * whenever those run.
	 */
	private ChurchTaxEnum mChurchTaxEE;

	/**
	 * A non-zero spouse value must differ from a non-zero employee value, as checkChurchTax
	 * enforces.
	 */
	private ChurchTaxEnum mChurchTaxSpouse;

	/**
	 * Together with the monthly allowance it is checked in checkFreeAllowance. Any non-zero value
	 * excludes add amounts and a non-zero annual return setting.
	 */
	private BigDecimal mFreeAllowanceYY;

	private BigDecimal mFreeAllowanceMM;

	private BigDecimal mAddAmountYY;

	private BigDecimal mAddAmountMM;

	/**
	 * Most consistency checks switch on value(), so the field must be non-null before
	 * checkAttributes runs.
	 */
	private TaxacationEnum mTaxacation;

	private PAYETaxFindingsEnum mPayeTaxFindings;

	private boolean mPayeTax;

	private boolean mChurchTax;

	private boolean mSolidarityCharge;

	/**
	 * checkPercentageSplit may overwrite this field during validation when a percentage split is
	 * present.
	 */
	private IncomeTaxReturnYYEnum mIncomeTaxReturnYY;

	private boolean mComputationOfUnderpaymentIncomeTax;

	private boolean mComputationOfUnderpaymentSolidarityCharge;

	private boolean mComputationOfUnderpaymentChurchTax;

	/**
	 * When set, mFederalState must be present, and its object id is compared between the old and
	 * new record.
	 */
	private boolean mChurchTaxDomicile;

	private FederalState mFederalState;

	private boolean mAssociationEE;

	private boolean mERpaysContribut;

	private DevRedHHBenfGrpEnum mDevRedHHBenfGrp;

	private DevRedHHBenfRateEnum mDevRedHHBenfRate;

	private boolean mCtfcGfBwoutTax;
	private int mCtfcYYGfBwoutTax;
	private Date mRegistrGfBwoutTax;
	private TaxOffice mTaxOfficeGfBwoutTax;
	private Date mDateCtfcGfBwoutTax;

	private String mTaxNumber;
	private boolean mCtfcDBAwoutTax;
	private Date mRegistrDBAwoutTax;
	private Date mFromDBAwoutTax;
	private Date mUntilDBAwoutTax;
	private TaxOffice mTaxOfficeDBAwoutTax;
	private Date mDateCtfcDBAwoutTax;

	private boolean mOldAgeReliefAmount;

	/**
	 * When set, checkPension requires a pension or a pension bonus plus a start date. Taxation
	 * TE_DBA_TUERKEI requires it to be set.
	 */
	private boolean mPensionFreeDues;

	private boolean mWageTaxCertificate;

	private boolean mRedOfChurchTax;

	private BigDecimal mMonthlyEarnings;

	private String mMemo;

	private BigDecimal mPension;

	private Date mStartDateOfPension;

	private BigDecimal mBonusOfPension;

	private boolean mChurchTaxDeduction;
	
	private EvaluationTargetOfPaymentEnum mEvaluationTargetOfPayment;
	
	private BigDecimal mTaxOfSwitzerland;
	
	private boolean mNegativeTaxPossible;
	
	/**
	 * checkTin checks it as eleven digits with a check digit; null or empty skips that check.
	 */
	private String mTin;
	
	/**
	 * checkPercentageSplit allows it only from a cutoff valid-from, only in bracket 4 and at most
	 * 0.999.
	 */
	private BigDecimal mPercentageSplit;
	
	private boolean mSidelineEmployer;
	
	private BigDecimal mAddAmountWeekly;

	private BigDecimal mAddAmountDaily;
	
	private BigDecimal mFreeAllowanceWeekly;

	private BigDecimal mFreeAllowanceDaily;
	
	private boolean mNoElstam;
	
	private boolean mReregister;
	
	private boolean mCrossBorderEmployeeFrance;    
	
	/**
	 * Preceding history entry stored by compareToOld. checkChangeOfTaxData and checkPensionPayment
	 * return at once while it is null.
	 */
	private Tax mOld = null;
	
	/**
	 * When true, checkAttributes skips the retroactive-calculation check and rethrows errors
	 * unchanged, and checkPercentageSplit throws instead of resetting the annual return setting.
	 */
	private boolean mSpecialChecks = false;

	protected Tax (Employee employee) {

		super(PRIORITY);
		
		mEmployee = employee;
	}

	protected Tax (String objectid) {
		super(PRIORITY, objectid);
	}

	protected Tax(String objectid, int version, Employee ee) {

		super(PRIORITY, objectid, version);
		mEmployee = ee;
	}

	protected Tax (boolean readOnly)  {
		super(PRIORITY, readOnly);
	}

	protected Tax (Employee ee, boolean readOnly) {

		super(PRIORITY, readOnly);
		mEmployee = ee;
	}

	/**
	 * Hands this object to the persistency manager; the getters call requireLoaded and rely on
	 * this step.
	 */
	protected void load() {
		
		getITaxPM().load(this);
	}

	protected void saveImpl() {
		
		getITaxPM().save(this);
	}

	protected void deleteImpl() {
		
		getITaxPM().delete(this);
	}

	/**
	 * Empty body, so destroy adds no tax-specific steps.
	 */
	protected void destroyImpl()  throws BusinessDomainException {
		
	}

	public String getClassName() {
		
		return this.getClass().getName();
	}

	public String getDomainKey() {
		
		// The key reads the employee, so the employee reference must be set as well.
		requireLoaded();
		
		// The key has the form employee key / effective-from / valid-from, so two records of one
		// employee differ only in their dates.
		return new StringBuffer()
			.append(mEmployee.getDomainKey())
			.append(" / ")
			.append(DateMapper.toString(mEffectiveFrom))
			.append(" / ")
			.append(DateMapper.toString(mValidFrom))
			.toString();
	}

	/**
	 * Bulk assignment of every persisted field, including the base-class date range. Unlike the
	 * getters it neither checks loading nor turns null amounts into zero, and it leaves the
	 * employee, mOld and mSpecialChecks untouched.
	 */
	protected void setData (TaxOffice taxOffice, Community community, 
			FederalState federalState, 
			Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil,
			boolean taxCardPresented, int issueYearTaxCard,
			Date entryDateTaxCard, Date dateDelivered, Date dateReturned,
			Date issueDateTaxCard, String pseudonym, int taxBracket,
			BigDecimal childRelief, ChurchTaxEnum churchTaxEE,
			ChurchTaxEnum churchTaxSpouse, BigDecimal freeAllowanceYY,
			BigDecimal freeAllowanceMM, BigDecimal addAmountYY,
			BigDecimal addAmountMM, TaxacationEnum taxacation,
			PAYETaxFindingsEnum payeTaxFindings, boolean payeTax,
			boolean churchTax, boolean solidarityCharge,
			IncomeTaxReturnYYEnum incomeTaxReturnYY,
			boolean computationOfUnderpaymentChurchTax,
			boolean computationOfUnderpaymentIncomeTax,
			boolean computationOfUnderpaymentSolidarityCharge,
			boolean churchTaxDomicile, boolean associationEE,
			boolean erPaysContribut,
			DevRedHHBenfGrpEnum devRedHHBenfGrp, DevRedHHBenfRateEnum devRedHHBenfRate,
			boolean ctfcGfBwoutTax, int ctfcYYGfBwoutTax,
			Date registrGfBwoutTax,	TaxOffice taxOfficeGfBwoutTax, Date dateCtfcGfBwoutTax,
			String taxNumber, boolean ctfcDBAwoutTax, Date registrDBAwoutTax,
			Date fromDBAwoutTax, Date untilDBAwoutTax, TaxOffice taxOfficeDBAwoutTax, 
			Date dateCtfcDBAwoutTax, boolean oldAgeReliefAmount, boolean pensionFreeDues,
			boolean wageTaxCertificate, boolean redOfChurchTax,
			BigDecimal monthlyEarnings, String memo, BigDecimal pension,
			Date startDateOfPension, BigDecimal bonusOfPension,
			boolean churchTaxDeduction,	EvaluationTargetOfPaymentEnum evaluationTargetOfPayment,
			BigDecimal taxOfSwitzerland, boolean negativeTaxPossible,
			String tin, BigDecimal percentageSplit, boolean sidelineEmployer,
			BigDecimal addAmountWeekly, BigDecimal addAmountDaily,
			BigDecimal freeAllowanceWeekly,	BigDecimal freeAllowanceDaily, boolean noElstam,
			boolean reregister,	boolean crossBorderEmployeeFrance) {
		
		mTaxOffice = taxOffice;
		mCommunity = community;
		mFederalState =	federalState;
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil; 
		mValidFrom = validFrom; 
		mValidUntil = validUntil;
		mTaxCardPresented = taxCardPresented;
		mIssueYearTaxCard = issueYearTaxCard;
		mEntryDateTaxCard =	entryDateTaxCard;
		mDateDelivered = dateDelivered;
		mDateReturned = dateReturned;		
		mIssueDateTaxCard = issueDateTaxCard;
		mPseudonym = pseudonym;
		mTaxBracket = taxBracket;
		mChildRelief = childRelief;
		mChurchTaxEE = churchTaxEE;
		mChurchTaxSpouse = churchTaxSpouse;
		mFreeAllowanceYY = freeAllowanceYY;
		mFreeAllowanceMM = freeAllowanceMM;
		mAddAmountYY = addAmountYY;
		mAddAmountMM = addAmountMM;
		mTaxacation = taxacation;
		mPayeTaxFindings = payeTaxFindings;
		mPayeTax = payeTax;
		mChurchTax = churchTax;
		mSolidarityCharge = solidarityCharge;
		mIncomeTaxReturnYY = incomeTaxReturnYY;
		mComputationOfUnderpaymentChurchTax	= computationOfUnderpaymentChurchTax;
		mComputationOfUnderpaymentIncomeTax = computationOfUnderpaymentIncomeTax;
		mComputationOfUnderpaymentSolidarityCharge = computationOfUnderpaymentSolidarityCharge;
		mChurchTaxDomicile = churchTaxDomicile;
		mAssociationEE = associationEE;
		mERpaysContribut = erPaysContribut;
		mDevRedHHBenfGrp = devRedHHBenfGrp;
		mDevRedHHBenfRate = devRedHHBenfRate;
		mCtfcGfBwoutTax = ctfcGfBwoutTax;
		mCtfcYYGfBwoutTax = ctfcYYGfBwoutTax;
		mRegistrGfBwoutTax = registrGfBwoutTax;
		mTaxOfficeGfBwoutTax = taxOfficeGfBwoutTax;
		mDateCtfcGfBwoutTax	= dateCtfcGfBwoutTax;
		mTaxNumber = taxNumber;
		mCtfcDBAwoutTax = ctfcDBAwoutTax;
		mRegistrDBAwoutTax = registrDBAwoutTax;
		mFromDBAwoutTax = fromDBAwoutTax;
		mUntilDBAwoutTax = untilDBAwoutTax;
		mTaxOfficeDBAwoutTax = taxOfficeDBAwoutTax;
		mDateCtfcDBAwoutTax = dateCtfcDBAwoutTax;
		mOldAgeReliefAmount = oldAgeReliefAmount;
		mPensionFreeDues = pensionFreeDues;
		mWageTaxCertificate = wageTaxCertificate;
		mRedOfChurchTax = redOfChurchTax;
		mMonthlyEarnings = monthlyEarnings;
		mMemo = memo;
		mPension = pension;
		mStartDateOfPension	= startDateOfPension;
		mBonusOfPension = bonusOfPension;
		mChurchTaxDeduction	= churchTaxDeduction;
		mEvaluationTargetOfPayment = evaluationTargetOfPayment;
		mTaxOfSwitzerland = taxOfSwitzerland;
		mNegativeTaxPossible = negativeTaxPossible;
		mTin = tin;
		mPercentageSplit = percentageSplit;
		mSidelineEmployer = sidelineEmployer;
		mAddAmountDaily = addAmountDaily;
		mAddAmountWeekly = addAmountWeekly;
		mFreeAllowanceDaily = freeAllowanceDaily;
		mFreeAllowanceWeekly = freeAllowanceWeekly;
		mNoElstam = noElstam;
		mReregister = reregister;
		mCrossBorderEmployeeFrance = crossBorderEmployeeFrance;
	}
	
	@Override
	public PersonnelTimedPersistenceObject createNew() {
	 	// Reads through the getters, so the source must be loaded. Amounts whose getters default
	 	// null to zero (child relief, yearly and monthly allowances and add amounts, percentage
	 	// split) arrive as zero, not null. mOld and mSpecialChecks keep their defaults in the
	 	// copy.
	 	Tax newObject = new Tax(mEmployee);
	 	newObject.mEffectiveFrom = getEffectiveFrom();
	 	newObject.mEffectiveUntil = getEffectiveUntil();
	 	newObject.mValidFrom = getValidFrom();
	 	newObject.mValidUntil = getValidUntil();
	 	
	 	newObject.mTaxCardPresented = getTaxCardPresented();
	 	newObject.mIssueYearTaxCard = getIssueYearTaxCard();
	 	newObject.mEntryDateTaxCard = getEntryDateTaxCard();
	 	newObject.mDateDelivered = getDateDelivered();
	 	newObject.mDateReturned	= getDateReturned();
	 	newObject.mTaxOffice = getTaxOffice();
	 	newObject.mCommunity = getCommunity();
	 	newObject.mIssueDateTaxCard = getIssueDateTaxCard();
	 	newObject.mPseudonym = getPseudonym();
	 	newObject.mTaxBracket = getTaxBracket();
	 	newObject.mChildRelief = getChildRelief();
	 	newObject.mChurchTaxEE = getChurchTaxEE();
	 	newObject.mChurchTaxSpouse = getChurchTaxSpouse();
	 	newObject.mFreeAllowanceYY = getFreeAllowanceYY();
	 	newObject.mFreeAllowanceMM = getFreeAllowanceMM();
	 	newObject.mAddAmountYY = getAddAmountYY();
	 	newObject.mAddAmountMM = getAddAmountMM();
	 	newObject.mTaxacation = getTaxacation();
	 	newObject.mPayeTaxFindings = getPayeTaxFindings();
	 	newObject.mPayeTax = getPayeTax();
	 	newObject.mChurchTax = getChurchTax();
	 	newObject.mSolidarityCharge = getSolidarityCharge();
	 	newObject.mIncomeTaxReturnYY = getIncomeTaxReturnYY();
	 	newObject.mComputationOfUnderpaymentChurchTax = isComputationOfUnderpaymentChurchTax();
	 	newObject.mComputationOfUnderpaymentIncomeTax	= isComputationOfUnderpaymentIncomeTax();
	 	newObject.mComputationOfUnderpaymentSolidarityCharge = isComputationOfUnderpaymentSolidarityCharge();
	 	newObject.mChurchTaxDomicile = getChurchTaxDomicile();
	 	newObject.mFederalState	= getFederalState();
	 	newObject.mAssociationEE = getAssociationEE();
	 	newObject.mERpaysContribut = getERpaysContribut();
	 	
	 	newObject.mDevRedHHBenfGrp = getDevRedHHBenfGrp();
	 	newObject.mDevRedHHBenfRate = getDevRedHHBenfRate();
	 	
	 	newObject.mCtfcGfBwoutTax = getCtfcGfBwoutTax();
	 	newObject.mCtfcYYGfBwoutTax = getCtfcYYGfBwoutTax();
	 	newObject.mRegistrGfBwoutTax = getRegistrGfBwoutTax();
	 	newObject.mTaxOfficeGfBwoutTax = getTaxOfficeGfBwoutTax();
	 	newObject.mDateCtfcGfBwoutTax = getDateCtfcGfBwoutTax();
	 	
	 	newObject.mTaxNumber = getTaxNumber();
	 	
	 	newObject.mCtfcDBAwoutTax = getCtfcDBAwoutTax();
	 	newObject.mRegistrDBAwoutTax = getRegistrDBAwoutTax();
	 	newObject.mFromDBAwoutTax = getFromDBAwoutTax();
	 	newObject.mUntilDBAwoutTax = getUntilDBAwoutTax();
	 	newObject.mTaxOfficeDBAwoutTax = getTaxOfficeDBAwoutTax();
	 	newObject.mDateCtfcDBAwoutTax = getDateCtfcDBAwoutTax();
	 	
	 	newObject.mOldAgeReliefAmount = getOldAgeReliefAmount();
	 	newObject.mPensionFreeDues = getPensionFreeDues();
	 	newObject.mWageTaxCertificate = getWageTaxCertificate();
	 	newObject.mRedOfChurchTax = getRedOfChurchTax();
		newObject.mMonthlyEarnings = getMonthlyEarnings();
		newObject.mMemo = getMemo();
		newObject.mPension = getPension();
		newObject.mStartDateOfPension = getStartDateOfPension();
		newObject.mBonusOfPension = getBonusOfPension();
		newObject.mChurchTaxDeduction = getChurchTaxDeduction();
		newObject.mEvaluationTargetOfPayment = getEvaluationTargetOfPayment();
		
		newObject.mTaxOfSwitzerland = getTaxOfSwitzerland();
		
		newObject.mNegativeTaxPossible = isNegativeTaxPossible();
		newObject.mTin = getTin();
		newObject.mPercentageSplit = getPercentageSplit();
		newObject.mSidelineEmployer = getSidelineEmployer();
		
		newObject.mAddAmountDaily = getAddAmountDaily();
		newObject.mAddAmountWeekly = getAddAmountWeekly();
		newObject.mFreeAllowanceDaily = getFreeAllowanceDaily();
		newObject.mFreeAllowanceWeekly = getFreeAllowanceWeekly();
	 	
	 	newObject.mNoElstam = getNoElstam();
	 	newObject.mReregister = getReregister();
	 	newObject.mCrossBorderEmployeeFrance = getCrossBorderEmployeeFrance();
		
		return newObject;
	}
    @Override
    public Employee getEmployee() {
    	// Requires the loaded state, whereas setEmployee does not.
    	requireLoaded();
        return mEmployee;
    }

   	public void setEmployee(Employee employee) {
       this.mEmployee = employee;
   	}

    /**
     * Each getter in this class calls requireLoaded first, while the setters assign without that
     * check, so values can be written before a load but not read.
     */
    public boolean getTaxCardPresented() {
    	requireLoaded();
    	return mTaxCardPresented;
    }

	public void setTaxCardPresented(boolean taxCardPresented) {
    	mTaxCardPresented = taxCardPresented;
    }

    public int getIssueYearTaxCard() {
    	requireLoaded();
    	return mIssueYearTaxCard;
    }

	public void setIssueYearTaxCard(int jahr) {
    	mIssueYearTaxCard = jahr;
    }

    public Date getEntryDateTaxCard() {
    	requireLoaded();
		return mEntryDateTaxCard;
	}

    public void setEntryDateTaxCard(Date datum) {
		this.mEntryDateTaxCard = datum;
	}

    public Date getDateDelivered() {
    	requireLoaded();
		return mDateDelivered;
	}

    public void setDateDelivered(Date d) {
		this.mDateDelivered = d;
	}

    public Date getDateReturned() {
    	requireLoaded();
		return mDateReturned;
	}

    public void setDateReturned(Date d) {
		this.mDateReturned = d;
	}
	
    public TaxOffice getTaxOffice() {
    	requireLoaded();
		return mTaxOffice;
	}

    public void setTaxOffice(TaxOffice taxOffice) {
		this.mTaxOffice = taxOffice;
	}
	
    public Community getCommunity() {
    	requireLoaded();
		return mCommunity;
	}

    public void setCommunity(Community community) {
		this.mCommunity = community;
	}

    public Date getIssueDateTaxCard() {
    	requireLoaded();
		return mIssueDateTaxCard;
	}

    public void setIssueDateTaxCard(Date d) {
		this.mIssueDateTaxCard = d;
	}

	public String getPseudonym() {
		requireLoaded();
		return mPseudonym;
	}
	
	public void setPseudonym(String pseudonym) {
		mPseudonym = pseudonym;
	}
	
	public int getTaxBracket() {
		requireLoaded();
		return mTaxBracket;
	}
	
	public void setTaxBracket(int taxBracket) {
		mTaxBracket = taxBracket;
	}
	
	public BigDecimal getChildRelief() {
		requireLoaded();
		// Null becomes a new zero with one decimal place. The other defaulting getters use two or
		// three places; BigDecimal.equals tells such zeros apart, compareTo does not.
		return mChildRelief == null ? new BigDecimal("0.0") : mChildRelief;
	}
	
	public void setChildRelief(BigDecimal childRelief) {
		mChildRelief = childRelief;
	}

	public ChurchTaxEnum getChurchTaxEE() {
		requireLoaded();
		return mChurchTaxEE;
	}
	
	public void setChurchTaxEE(ChurchTaxEnum churchTax) {
		mChurchTaxEE = churchTax;
	}
	
	public ChurchTaxEnum getChurchTaxSpouse() {
		requireLoaded();
		return mChurchTaxSpouse;
	}
	
	public void setChurchTaxSpouse(ChurchTaxEnum churchTaxSpouse) {
		mChurchTaxSpouse = churchTaxSpouse;
	}
	
	public BigDecimal getFreeAllowanceYY() {
		requireLoaded();
		// Returns a fresh zero of scale two for null. The monthly allowance and the yearly and
		// monthly add amount getters do the same, so the checks that use them never see null.
		return mFreeAllowanceYY == null ? new BigDecimal("0.00") : mFreeAllowanceYY;
	}
	
	public void setFreeAllowanceYY(BigDecimal jahr) {
		mFreeAllowanceYY = jahr;
	}
	
	public BigDecimal getFreeAllowanceMM() {
		requireLoaded();
		return mFreeAllowanceMM == null ? new BigDecimal("0.00") : mFreeAllowanceMM;
	}
	
	public void setFreeAllowanceMM(BigDecimal monat) {
		mFreeAllowanceMM = monat;
	}
	
	public BigDecimal getAddAmountYY() {
		requireLoaded();
		return mAddAmountYY == null ? new BigDecimal("0.00") : mAddAmountYY;
	}
	
	public void setAddAmountYY(BigDecimal jahr) {
		mAddAmountYY = jahr;
	}
	
	public BigDecimal getAddAmountMM() {
		requireLoaded();
		return mAddAmountMM == null ? new BigDecimal("0.00") : mAddAmountMM;
	}
	
	public void setAddAmountMM(BigDecimal monat) {
		mAddAmountMM = monat;
	}
	
	public TaxacationEnum getTaxacation() {
		requireLoaded();
		return mTaxacation;
	}
	
	public void setTaxacation(TaxacationEnum taxacation) {
		mTaxacation = taxacation;
	}

	public PAYETaxFindingsEnum getPayeTaxFindings() {
		requireLoaded();
		return mPayeTaxFindings;
	}
    
	public void setPayeTaxFindings(PAYETaxFindingsEnum payeTaxFindings) {
		mPayeTaxFindings = payeTaxFindings;
	}
	
	public boolean getPayeTax() {
		requireLoaded();
		return mPayeTax;
	}
	
	public void setPayeTax(boolean payeTax) {
		mPayeTax = payeTax;
	}
	
	public boolean getChurchTax() {
		requireLoaded();
		return mChurchTax;
	}

	public void setChurchTax(boolean churchTax) {
		mChurchTax = churchTax;
	}

	public boolean getSolidarityCharge() {
		requireLoaded();
		return mSolidarityCharge;
	}
	
	public void setSolidarityCharge(boolean solidarityCharge) {
		mSolidarityCharge = solidarityCharge;
	}
	
	public IncomeTaxReturnYYEnum getIncomeTaxReturnYY() {
		requireLoaded();
		return mIncomeTaxReturnYY;
	}
	
	public void setIncomeTaxReturnYY(IncomeTaxReturnYYEnum incomeTaxReturnYY) {
		mIncomeTaxReturnYY = incomeTaxReturnYY;
	}
	
	public boolean isComputationOfUnderpaymentChurchTax() {
		requireLoaded();
		return mComputationOfUnderpaymentChurchTax;
	}
	
	public boolean isComputationOfUnderpaymentIncomeTax() {
		requireLoaded();
		return mComputationOfUnderpaymentIncomeTax;
	}
	
	public boolean isComputationOfUnderpaymentSolidarityCharge() {
		requireLoaded();
		return mComputationOfUnderpaymentSolidarityCharge;
	}
	
	public void setComputationOfUnderpaymentChurchTax(boolean av) {
		mComputationOfUnderpaymentChurchTax = av;
	}
	
	public void setComputationOfUnderpaymentIncomeTax(boolean av) {
		mComputationOfUnderpaymentIncomeTax = av;
	}
	
	public void setComputationOfUnderpaymentSolidarityCharge(boolean av) {
		mComputationOfUnderpaymentSolidarityCharge = av;
	}
	
	public boolean getChurchTaxDomicile() {
		requireLoaded();
		return mChurchTaxDomicile;
	}

	public void setChurchTaxDomicile(boolean domicile) {
		mChurchTaxDomicile = domicile;
	}
	
	public FederalState getFederalState() {
		requireLoaded();
		return mFederalState;
	}
	public void setFederalState(FederalState fs) {
		mFederalState = fs;
	}
	
	public boolean getAssociationEE() {
		requireLoaded();
		return mAssociationEE;
	}
	
	public void setAssociationEE(boolean associationEE) {
		mAssociationEE = associationEE;
	}
	
	public boolean getERpaysContribut() {
		requireLoaded();
		return mERpaysContribut;
	}

	public void setERpaysContribut(boolean containsContribut) {
		mERpaysContribut = containsContribut;
	}
	
	public DevRedHHBenfGrpEnum getDevRedHHBenfGrp() {
		requireLoaded();
		return mDevRedHHBenfGrp;
	}

	public void setDevRedHHBenfGrp(DevRedHHBenfGrpEnum devRedHHBenfGrp) {
		mDevRedHHBenfGrp = devRedHHBenfGrp;
	}
	
	public DevRedHHBenfRateEnum getDevRedHHBenfRate() {
		requireLoaded();
		return mDevRedHHBenfRate;
	}

	public void setDevRedHHBenfRate(DevRedHHBenfRateEnum devRedHHBenfRate) {
		mDevRedHHBenfRate = devRedHHBenfRate;
	}
	
	public boolean getCtfcGfBwoutTax() {
		requireLoaded();
		return mCtfcGfBwoutTax;
	}
	public void setCtfcGfBwoutTax(boolean ctfcGfBwoutTax) {
		mCtfcGfBwoutTax = ctfcGfBwoutTax;
	}
	public int getCtfcYYGfBwoutTax() {
		requireLoaded();
		return mCtfcYYGfBwoutTax;
	}
	public void setCtfcYYGfBwoutTax(int ctfcYYGfBwoutTax) {
		mCtfcYYGfBwoutTax = ctfcYYGfBwoutTax;
	}
	public Date getRegistrGfBwoutTax() {
		requireLoaded();
		return mRegistrGfBwoutTax;
	}
	public void setRegistrGfBwoutTax(Date registrGfBwoutTax) {
		mRegistrGfBwoutTax = registrGfBwoutTax;
	}
	public TaxOffice getTaxOfficeGfBwoutTax() {
		requireLoaded();
		return mTaxOfficeGfBwoutTax;
	}
	public void setTaxOfficeGfBwoutTax(TaxOffice taxOfficeGfBwoutTax) {
		mTaxOfficeGfBwoutTax = taxOfficeGfBwoutTax;
	}
	public Date getDateCtfcGfBwoutTax() {
		requireLoaded();
		return mDateCtfcGfBwoutTax;
	}
	public void setDateCtfcGfBwoutTax(Date d) {
		mDateCtfcGfBwoutTax = d;
	}
	public String getTaxNumber() {
		requireLoaded();
		return mTaxNumber;
	}
	public void setTaxNumber(String taxNumber) {
		mTaxNumber = taxNumber;
	}
	public boolean getCtfcDBAwoutTax() {
		requireLoaded();
		return mCtfcDBAwoutTax;
	}
	public void setCtfcDBAwoutTax(boolean ctfcDBAwoutTax) {
		mCtfcDBAwoutTax = ctfcDBAwoutTax;
	}
	public Date getRegistrDBAwoutTax() {
		requireLoaded();
		return mRegistrDBAwoutTax;
	}
	public void setRegistrDBAwoutTax(Date d) {
		mRegistrDBAwoutTax = d;
	}
	public Date getFromDBAwoutTax() {
		requireLoaded();
		return mFromDBAwoutTax;
	}
	public void setFromDBAwoutTax(Date d) {
		mFromDBAwoutTax = d;
	}
	public Date getUntilDBAwoutTax() {
		requireLoaded();
		return mUntilDBAwoutTax;
	}
	public void setUntilDBAwoutTax(Date d) {
		mUntilDBAwoutTax = d;
	}
	public TaxOffice getTaxOfficeDBAwoutTax() {
		requireLoaded();
		return mTaxOfficeDBAwoutTax;
	}
	public void setTaxOfficeDBAwoutTax(TaxOffice taxOfficeDBAwoutTax) {
		mTaxOfficeDBAwoutTax = taxOfficeDBAwoutTax;
	}
	
	public Date getDateCtfcDBAwoutTax() {
		requireLoaded();
		return mDateCtfcDBAwoutTax;
	}
	public void setDateCtfcDBAwoutTax(Date d) {
		mDateCtfcDBAwoutTax = d;
	}
	
	public boolean getOldAgeReliefAmount() {
		requireLoaded();
		return mOldAgeReliefAmount;
	}
	public void setOldAgeReliefAmount(boolean av) {
		mOldAgeReliefAmount = av;
	}
	
	public boolean getPensionFreeDues() {
		requireLoaded();
		return mPensionFreeDues;
	}
	public void setPensionFreeDues(boolean pensionFreeDues) {
		this.mPensionFreeDues = pensionFreeDues;
	}
	
	public boolean getWageTaxCertificate() {
		requireLoaded();
		return mWageTaxCertificate;
	}
	public void setWageTaxCertificate(boolean av) {
		mWageTaxCertificate = av;
	}
	
	public boolean getRedOfChurchTax() {
		requireLoaded();
		return mRedOfChurchTax;
	}
	
	public void setRedOfChurchTax(boolean av) {
		mRedOfChurchTax = av;
	}
	
	public BigDecimal getMonthlyEarnings() {
		requireLoaded();
		return mMonthlyEarnings;
	}
	
	public void setMonthlyEarnings(BigDecimal monthlyEarnings) {
		mMonthlyEarnings = monthlyEarnings;
	}
	
	public String getMemo() {
		requireLoaded();
		return mMemo;
	}
	
	public void setMemo(String memo) {
		mMemo = memo;
	}
	
	public BigDecimal getPension() {
		requireLoaded();
		return mPension;
	}
	
	public void setPension(BigDecimal pension) {
		mPension = pension;
	}
	
	public Date getStartDateOfPension() {
		requireLoaded();
		return mStartDateOfPension;
	}
	
	public void setStartDateOfPension(Date startDateOfPension) {
		mStartDateOfPension = startDateOfPension;
	}
	
	public BigDecimal getBonusOfPension() {
		requireLoaded();
		return mBonusOfPension;
	}
	
	public void setBonusOfPension(BigDecimal bonusOfPension) {
		mBonusOfPension = bonusOfPension;
	}
	
	public boolean getChurchTaxDeduction() {
		requireLoaded();
		return mChurchTaxDeduction;
	}
	
	public void setChurchTaxDeduction(boolean av) {
		mChurchTaxDeduction = av;
	}
	
	public EvaluationTargetOfPaymentEnum getEvaluationTargetOfPayment() {
		requireLoaded();
		return mEvaluationTargetOfPayment;
	}
	
	public void setEvaluationTargetOfPayment(EvaluationTargetOfPaymentEnum evts) {
		mEvaluationTargetOfPayment = evts;
	}
	
	
 	public BigDecimal getTaxOfSwitzerland() {
 		requireLoaded();
 		return mTaxOfSwitzerland;
 	}
 	
 	public void setTaxOfSwitzerland(BigDecimal bd) {
 		mTaxOfSwitzerland = bd;
 	}

     public boolean isNegativeTaxPossible() {
         requireLoaded();
         return mNegativeTaxPossible;
     }
     public void setNegativeTaxPosible(boolean bool) {
         mNegativeTaxPossible = bool;
     }


    public String getTin() {
    	requireLoaded();
    	return mTin;
    }
    
   public void setTin(String tin) {
   	mTin = tin;
   }
   
    public BigDecimal getPercentageSplit() {
    	requireLoaded();
		// Null becomes a zero with three decimals, the same scale as the 0.999 bound in
		// checkPercentageSplit.
		return mPercentageSplit == null ? new BigDecimal("0.000") : mPercentageSplit;
    }
    
    public void setPercentageSplit(BigDecimal percentageSplit) {
    	mPercentageSplit = percentageSplit;
    }
    
   public boolean getSidelineEmployer() {
	   requireLoaded();
	   return mSidelineEmployer;
   }
   
   public void setSidelineEmployer(boolean isSidelineEmployer) {
	   mSidelineEmployer = isSidelineEmployer;
   }
   
	/**
	 * Unlike the yearly and monthly amounts, the weekly and daily add amount and allowance getters
	 * return null unchanged.
	 */
	public BigDecimal getAddAmountWeekly() {
		requireLoaded();
		return mAddAmountWeekly ;
	}
	
	public void setAddAmountWeekly(BigDecimal value) {
		mAddAmountWeekly = value;
	}
	
	public void setAddAmountDaily(BigDecimal addAmountDaily) {
		mAddAmountDaily = addAmountDaily;
	}
	
	
	public BigDecimal getAddAmountDaily() {
		requireLoaded();
		return mAddAmountDaily ;
	}
	
	public void setFreeAllowanceWeekly(BigDecimal value) {
		this.mFreeAllowanceWeekly = value;
	}
	
	public BigDecimal getFreeAllowanceWeekly() {
		requireLoaded();
		return mFreeAllowanceWeekly;
	}
	
	public void setFreeAllowanceDaily(BigDecimal value) {
		mFreeAllowanceDaily = value;
	}
	
	public BigDecimal getFreeAllowanceDaily() {
		requireLoaded();
		return mFreeAllowanceDaily;
	}
	
   public boolean getNoElstam() {
	   requireLoaded();
	   return mNoElstam;
   }

   public void setNoElstam(boolean isNoElstam) {
	   mNoElstam = isNoElstam;
   }

   public boolean getReregister() {
	   requireLoaded();
     return mReregister;
   }

  public void setReregister(boolean isReregister) {
	mReregister = isReregister;
  }

	public boolean getCrossBorderEmployeeFrance() {
	   requireLoaded();
	   return mCrossBorderEmployeeFrance;
	}

	public void setCrossBorderEmployeeFrance(boolean isCrossBorderEmployeeFrance) {
		mCrossBorderEmployeeFrance = isCrossBorderEmployeeFrance;
	}

	
    /**
     * Walks the fields in a fixed order and stops at the first difference, setting the revaluation
     * flag; if nothing differs the flag is left as it was. A null argument returns before mOld is
     * stored, so the later old-versus-new checks are skipped. Tax office, community, tax card
     * dates, pseudonym, TIN, tax number, exemption certificates, sideline flag and the weekly and
     * daily amounts are never compared, so changing only those needs no revaluation.
     */
    public void compareToOld(Tax old) {
    	if (old == null) return;
    	
    	old.requireLoaded();
    	
		mOld = old;
		// A preceding record that starts later than this one always needs revaluation, whatever
		// its content.
		if (DateHelper.after(old.getValidFrom(), mValidFrom) ) { 
			setValuateNeeded(true);
			return;
		}

		if (old.getTaxBracket() != mTaxBracket) {
			setValuateNeeded(true);
			return;
		} 	
		// The old side passes through getChildRelief, which has already turned null into zero,
		// while this side hands over the raw field.
		if (! PBigDecimalMapper.isEqual(old.getChildRelief(), mChildRelief)) {
			setValuateNeeded(true);
			return;
		}
		// Enum fields are dereferenced on both records, so each record needs every compared enum
		// field set.
		if (old.getChurchTaxEE().value() != mChurchTaxEE.value()) {
			setValuateNeeded(true);
			return;
		}
		if (old.getChurchTaxSpouse().value() != mChurchTaxSpouse.value()) {
			setValuateNeeded(true);
			return;
		}
		if (! PBigDecimalMapper.isEqual(old.getFreeAllowanceYY(), mFreeAllowanceYY)) {
			setValuateNeeded(true);
			return;
		} 
		if (! PBigDecimalMapper.isEqual(old.getFreeAllowanceMM(), mFreeAllowanceMM)) {
			setValuateNeeded(true);
			return;
		} 
		if (! PBigDecimalMapper.isEqual(old.getAddAmountYY(), mAddAmountYY)) {
			setValuateNeeded(true);
			return;
		} 
		if (! PBigDecimalMapper.isEqual(old.getAddAmountMM(), mAddAmountMM)) {
			setValuateNeeded(true);
			return;
		} 
		if (old.getTaxacation().value() != mTaxacation.value()) {
			setValuateNeeded(true);
			return;
		} 
		if (old.getPayeTaxFindings().value() != mPayeTaxFindings.value()) {
			setValuateNeeded(true);
			return;
		} 
	 	if (old.getPayeTax() != mPayeTax) {
			setValuateNeeded(true);
			return;
		} 
	 	if (old.getChurchTax() != mChurchTax) {
			setValuateNeeded(true);
			return;
		} 
	 	if (old.getSolidarityCharge() != mSolidarityCharge) {
			setValuateNeeded(true);
			return;
		} 
	 	if (old.getIncomeTaxReturnYY().value() != mIncomeTaxReturnYY.value()) {
			setValuateNeeded(true);
			return;
		} 	 	
		 if (old.isComputationOfUnderpaymentChurchTax() != mComputationOfUnderpaymentChurchTax) {
			setValuateNeeded(true);
			return;
		} 
		 if (old.isComputationOfUnderpaymentIncomeTax() != mComputationOfUnderpaymentIncomeTax) {
			setValuateNeeded(true);
			return;
		} 
		 if (old.isComputationOfUnderpaymentSolidarityCharge() != mComputationOfUnderpaymentSolidarityCharge) {
			setValuateNeeded(true);
			return;
		} 
		if (old.getChurchTaxDomicile() != mChurchTaxDomicile) {
			setValuateNeeded(true);
			return;
		} 
		// The federal state is compared only while church tax domicile is set. Because the
		// previous test made the domicile flags equal, both records then need a federal state.
		if (mChurchTaxDomicile && StringMapper.compareTo(old.getFederalState().getObjectid(), mFederalState.getObjectid()) != 0) {
			setValuateNeeded(true);
			return;
		}
		if (old.getAssociationEE() != mAssociationEE) {
			setValuateNeeded(true);
			return;
		}
		if (old.getERpaysContribut() != mERpaysContribut) {
			setValuateNeeded(true);
			return;
		}
		if (old.getDevRedHHBenfGrp().value() != mDevRedHHBenfGrp.value()) {
			setValuateNeeded(true);
			return;
		}
		if (old.getDevRedHHBenfRate().value() != mDevRedHHBenfRate.value()) {
			setValuateNeeded(true);
			return;
		}
		
		if (old.getOldAgeReliefAmount() != mOldAgeReliefAmount) {
			setValuateNeeded(true);
			return;
		}
		if (old.getPensionFreeDues() != mPensionFreeDues) {
			setValuateNeeded(true);
			return;
		}
		if (old.getWageTaxCertificate() != mWageTaxCertificate) {
			setValuateNeeded(true);
			return;
		}
		if (old.getRedOfChurchTax() != mRedOfChurchTax) {
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getMonthlyEarnings(), mMonthlyEarnings)) {
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getPension(), mPension)) {
			setValuateNeeded(true);
			return;
		}
		if (!PBigDecimalMapper.isEqual(old.getBonusOfPension(), mBonusOfPension)) {
			setValuateNeeded(true);
			return;
		}
		if (old.getChurchTaxDeduction() != mChurchTaxDeduction) {
			setValuateNeeded(true);
			return;
		}
		// The pension start date may be null here, because checkPension requires it only with
		// pension free dues.
		if (DateHelper.compareDateWithNull(old.getStartDateOfPension(), mStartDateOfPension) != 0) {
			setValuateNeeded(true);
			return;
		}

		if (old.getEvaluationTargetOfPayment().value() != mEvaluationTargetOfPayment.value()) {
			setValuateNeeded(true);
			return;
		}
		
		if (!PBigDecimalMapper.isEqual(old.getTaxOfSwitzerland(), mTaxOfSwitzerland)) {
			setValuateNeeded(true);
			return;
		}

        if (old.isNegativeTaxPossible() != mNegativeTaxPossible) {
            setValuateNeeded(true);
            return;
        }
        
        if (!PBigDecimalMapper.isEqual(old.getPercentageSplit(), mPercentageSplit)) {
			setValuateNeeded(true);
			return;
		}
    }
    
    
    /**
     * checkDates runs first because it may replace effective-from and valid-from, and later checks
     * compare valid-from with fixed cutoffs. checkPercentageSplit comes before
     * checkIncomeTaxReturnYY so that a reset annual return setting is what the later check sees.
     * The first failing check ends the run.
     */
    @Override
    public void checkAttributes()
    	throws BusinessDomainException {

    	requireLoaded();
    	try{
    		this.checkDates();
    		if (!mSpecialChecks){
    		// Skipped in special-checks mode; otherwise the base-class check of valid-from against
    		// retroactive calculation runs for this employee.
    		checkValidFromAgainstRetroactiveCalculation(getEmployee());
    		}
    		checkTaxBracket();
    		checkChildRelief();
    		checkPercentageSplit();
    		checkChurchTax();
    		checkPayeTaxFindings();
    		checkPayeTax();
    		checkChurchTaxAgainstTaxaction();
    		checkSolidarityCharge();
    		checkIncomeTaxReturnYY();
    		checkAssociationEE();
    		checkFreeAllowance();
    		checkAddAmount();
    		checkTaxCardPresented();
    		checkPension();
    		checkChangeOfTaxData();
    		checkTaxOfSwitzerland();
    		checkTin();
    		checkPauschsteuerGfB();
    		checkDBATuerkei();
    		checkSidelineEmployer();
    		
    	}catch(BusinessDomainException dE){
    		// outside of special checks the message is extended by company key and personnel number
    		if (!mSpecialChecks){
    		// Error number, server method, domain and values are copied from the caught exception,
    		// so only the message text differs.
    		BusinessDomainException bde = new BusinessDomainException(
    				dE.getMessage()+ " ; für Firma/PNr.: " 
    					+ mEmployee.getPCompany().getPCompanyKey() + " / " +  mEmployee.getPersonnelnumber(), 
    				dE.getErrorNumber(), 
    				dE.getServerMethod(), 
    				dE.getDomain(), 
    				dE.getValues());
    		throw bde;
    		}
    		// Reached only in special-checks mode, where the exception propagates unchanged.
    		throw dE;
    	} 
    	
    }
    
	/**
	 * Brackets 1 to 5 reject the sideline flag and bracket 6 demands it. Bracket 0 accepts either,
	 * and values outside 0 to 6 never get here because checkTaxBracket runs earlier in
	 * checkAttributes.
	 */
	private void checkSidelineEmployer() throws BusinessDomainException{	
		
		switch (getTaxBracket()) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				if(getSidelineEmployer()){
					throw EmployeeExceptionMapper.makeTaxBraketFalseWhenSidelineEmployerDomainException();
				}
				break;
			case 6:
				if(!getSidelineEmployer()){
				throw EmployeeExceptionMapper.makeTaxBracketFalseWhenNotSidelineEmployerDomainException();
				}
				break;
		}
	}
	
    private void checkDBATuerkei() throws BusinessDomainException{
		
		// With this taxation the record must carry pension free dues and use bracket 1 or 6. For
		// example, bracket 3 fails even when the pension flag is set.
		if (mTaxacation == TaxacationEnum.TE_DBA_TUERKEI){
			if (!mPensionFreeDues || (mTaxBracket != 1 && mTaxBracket != 6)) {
				throw EmployeeExceptionMapper.makeDBATuerkeiNotAllowedDomainException();
			}
		}
	}
	
	/**
	 * Delegates the lump-sum and person-group check to the employee, using the insurance valid at
	 * the check date. A history exception from any step, including the insurance lookup, lets the
	 * check pass silently; every other error propagates.
	 */
	private void checkPauschsteuerGfB() throws BusinessDomainException{	
		try {
			Insurance insurance;
			// the check date is not earlier than the first day of the journalized year
			Date checkDate = mValidFrom;
			int yearOfJournalizedUntil = new VDate(mEmployee.getJournalizedUntil()).getYear();
			// Example: if journalized-until falls in year Y, the floor is the first day of Y, so a
			// valid-from in year Y-1 is checked as of that day instead.
			Date smallestCheckDate = new VDate(yearOfJournalizedUntil, 0, 1).getDate();
			if(DateHelper.before(checkDate, smallestCheckDate)){
				checkDate = smallestCheckDate;
			}
			
			// The insurance is fetched before the employee's opt-out test, so a failing lookup
			// still ends here even for employees that opt out.
			insurance = mEmployee.getInsurance(VDate.getDateMax(), checkDate);
			TaxacationEnum taxacation = this.mTaxacation;
			if(mEmployee.noCheckForEvPT()) return;
			mEmployee.specialCheckLumpSumAndPersongroup(insurance, taxacation, checkDate);
		} catch (BusinessDomainException bde) {
			if (FrameWorkExceptionMapper.isHistoryException(bde)) {
				return;
			}
			throw bde;
		} 
		
	}
	

	@Override
	public void checkDates() 
		throws BusinessDomainException {

		// After the base checks, the employee computes the final dates from valid-from and whether
		// this is its first tax record, which an empty tax history signals. The first array
		// element becomes effective-from and the second valid-from.
		super.checkDates();
		boolean firstOfHistorie = getEmployee().getTaxHistory().getSize() == 0;
		Date[] dates = getEmployee().checkDates(firstOfHistorie, getValidFrom());
		setEffectiveFrom(dates[0]);
		setValidFrom(dates[1]);
	}
	
	/**
	 * Accepts brackets 0 through 6 inclusive; for example, 7 or -1 throws.
	 */
	private void checkTaxBracket() throws BusinessDomainException {
		if ((mTaxBracket < 0) || (mTaxBracket > 6)) {
			throw EmployeeExceptionMapper.makeTaxBracketFalseDomainException();
		}
	} 

	private void checkChildRelief() 
		throws BusinessDomainException {
		
		// only whole or half child reliefs are allowed
		BigDecimal childReliefFraction = getChildRelief().subtract(new BigDecimal(
				this.getChildRelief().intValue()));
		
		if (! BigDecimalMapper.isZero(childReliefFraction) &&
				(childReliefFraction.compareTo(new BigDecimal("0.5")) != 0)) {
			throw EmployeeExceptionMapper.makeChildReliefFalseDomainException();
		}
		
		// Brackets 5 and 6 additionally require the relief to be zero.
		if (getTaxBracket() == 5 || getTaxBracket() == 6) {
			if (! BigDecimalMapper.isZero(getChildRelief())) {
				throw EmployeeExceptionMapper.makeChildReliefAndTaxBracketDontCorrespondingDomainException();
			}
		}
	}
	
	/**
	 * Applies four rules in order. The named findings constant is refused from a cutoff valid-from
	 * on. Taxation values 0, 1, 3, 4, 5 and 6 require findings value 0. Bracket 0 requires
	 * findings 0, and any other bracket requires a non-zero findings value. Findings value 3 is
	 * refused before an earlier cutoff. For example, bracket 1 with findings 0 throws, while
	 * bracket 0 with findings 0 passes.
	 */
	private void checkPayeTaxFindings() 
		throws BusinessDomainException {
		
		if(DateHelper.afterOrEqual(mValidFrom, new VDate(2010,0,1).getDate())){
			if(mPayeTaxFindings == PAYETaxFindingsEnum.PTFE_GUENSTIGERPRUEFUNG_VORSORGEPAUSCHALE){
				throw EmployeeExceptionMapper.makeGuenstigerpruefungNotAllowedDomainException();
			}
		}
		
		
		switch (getTaxacation().value()) {
		case 0:
		case 1:
		case 3:
		case 4:
		case 5:
		case 6:
			if (getPayeTaxFindings().value() != 0) { 
				throw EmployeeExceptionMapper.makePayeTaxFindingsAndTaxacationDontCorrespondingDomainException();
			}
			break;
		default:
			break;
		}
		  	
		
		switch (getTaxBracket()) {
		case 0:
			if (getPayeTaxFindings().value() != 0) { 
				throw EmployeeExceptionMapper.makePayeTaxFindingsAndTaxBracketDontCorrespondingDomainException();
			}
			break;
		default:
			if (getPayeTaxFindings().value() == 0) { 
				throw EmployeeExceptionMapper.makePayeTaxFindingsAndTaxBracketValidDontCorrespondingDomainException();
			}
			break;
		}
		
		if (getPayeTaxFindings().value() == 3 && DateHelper.before(mValidFrom, new VDate(2008,0,1).getDate())){
			throw EmployeeExceptionMapper.makePayeTaxFindingsAndValidFromDontCorrespondingDomainException();
		} 
		
	}
	
	/**
	 * Taxation values 0, 1, 2 and 7 to 10 forbid the PAYE tax flag. checkSolidarityCharge and
	 * checkChurchTaxAgainstTaxaction apply the same value set to their own flags.
	 */
	private void checkPayeTax() 
		throws BusinessDomainException {
		
		switch (getTaxacation().value()) {
		case 0:
		case 1:
		case 2:
        case 7:
        case 8:
        case 9:
        case 10:
			if (getPayeTax()) { 
				throw EmployeeExceptionMapper.makePayeTaxAndTaxacationDontCorrespondingDomainException();
			}
			break;
		default:
			break;
		}	
	}
	
	private void checkSolidarityCharge() 
		throws BusinessDomainException {
		
		switch (getTaxacation().value()) {
		case 0:
		case 1:
		case 2:
        case 7:
        case 8:
        case 9:
        case 10:
			if (getSolidarityCharge()) { 
				throw EmployeeExceptionMapper.makeSolidarityChargeAndTaxacationDontCorrespondingDomainException();
			}
			break;
		default:
			break;
		}	
	}
		
	/**
	 * A non-zero annual return setting is allowed only with taxation value 2, and annual return
	 * value 2 is refused from a cutoff valid-from on. Any non-zero annual return also forbids
	 * yearly or monthly add amounts and free allowances. Null amounts pass because those getters
	 * return zero.
	 */
	private void checkIncomeTaxReturnYY() 
		throws BusinessDomainException {
		
		// Example: taxation 2 with annual return 1 passes this rule, while taxation 0 with annual
		// return 1 throws.
		if (getTaxacation().value() != 2 && getIncomeTaxReturnYY().value() != 0) {

			throw EmployeeExceptionMapper.makeIncomeTaxReturnYYAndTaxacationDontCorrespondingDomainException();
		}
		if(DateHelper.afterOrEqual(mValidFrom, new VDate(2007,0,1).getDate())) {
			if (mIncomeTaxReturnYY.value() == 2) {
				throw EmployeeExceptionMapper.makePermanentIncomeTaxReturnYYNotAllowedDomainException();
			}		
		}
		
		if (getIncomeTaxReturnYY().value() != 0) {	
			if (!BigDecimalMapper.isZero(getAddAmountYY()) 
					|| !BigDecimalMapper.isZero(getAddAmountMM())) {
				throw EmployeeExceptionMapper.makeIncomeTaxReturnYYAndAddAmountsDontCorrespondingDomainException();
			}
			if (!BigDecimalMapper.isZero(getFreeAllowanceYY()) 
					|| !BigDecimalMapper.isZero(getFreeAllowanceMM())) {
				throw EmployeeExceptionMapper.makeIncomeTaxReturnYYAndFreeAllowancesDontCorrespondingDomainException();
			}
		}
	}

	/**
	 * The employee performs the check with both dates, and only when the association flag is set.
	 */
	public void checkAssociationEE()
		throws BusinessDomainException {

		if (getAssociationEE()) {
			mEmployee.checkAssociationEE(mEffectiveFrom, mValidFrom);
		}
	}
	
		/**
		 * A monthly allowance needs a yearly one, but a yearly one alone is fine. With a yearly
		 * allowance there may be no add amounts, neither amount may be negative, and the monthly
		 * amount may not exceed the yearly one. For example, yearly 1200 with monthly 100 passes,
		 * and monthly 1500 throws.
		 */
		private void checkFreeAllowance() 
			throws BusinessDomainException {
			
			if (! BigDecimalMapper.isZero(getFreeAllowanceMM())
					&& BigDecimalMapper.isZero(getFreeAllowanceYY())) {

				throw EmployeeExceptionMapper.makeFreeAllowanceYYAndMMDontCorrespondingDomainException();
			}
			if (! BigDecimalMapper.isZero(getFreeAllowanceYY())) {
				if (! BigDecimalMapper.isZero(getAddAmountYY()) 
						|| ! BigDecimalMapper.isZero(getAddAmountMM())) {
					throw EmployeeExceptionMapper.makeFreeAllowanceAndAddAmountDontCorrespondingDomainException();
				}
				if (getFreeAllowanceYY().signum() == -1) { 
					throw EmployeeExceptionMapper.makeFreeAllowanceYYFalseDomainException();
				}
				if (getFreeAllowanceMM().signum() == -1) { 
					throw EmployeeExceptionMapper.makeFreeAllowanceMMFalseDomainException();
				}
				if (BigDecimalMapper.compareTo(getFreeAllowanceMM(), getFreeAllowanceYY()) == 1) {
					throw EmployeeExceptionMapper.makeFreeAllowanceMMGreaterFreeAllowanceYYDomainException();
				}
			}
		}
	
		/**
		 * The direction is the reverse of the allowance rule: a yearly add amount needs a monthly
		 * one, while a monthly amount alone passes every rule here. A yearly add amount is allowed
		 * only in brackets 1 to 5. There the allowances must be zero, neither amount may be
		 * negative, and the monthly amount may not exceed the yearly one.
		 */
		private void checkAddAmount() 
			throws BusinessDomainException {
			
			if (! BigDecimalMapper.isZero(getAddAmountYY())
					&& BigDecimalMapper.isZero(getAddAmountMM())) {

				throw EmployeeExceptionMapper.makeAddAmountYYAndMMDontCorrespondingDomainException();
			}
			if (! BigDecimalMapper.isZero(getAddAmountYY())) {
				switch (getTaxBracket()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					if (! BigDecimalMapper.isZero(getAddAmountYY())) {
						if (! BigDecimalMapper.isZero(getFreeAllowanceYY())
								|| ! BigDecimalMapper.isZero(getFreeAllowanceMM())) {
							throw EmployeeExceptionMapper.makeFreeAllowanceAndAddAmountDontCorrespondingDomainException();
						}
						if (getAddAmountYY().signum() == -1) { 
							throw EmployeeExceptionMapper.makeAddAmountYYFalseDomainException();
						}
						if (getAddAmountMM().signum() == -1) { 
							throw EmployeeExceptionMapper.makeAddAmountMMFalseDomainException();
						}
						if (BigDecimalMapper.compareTo(getAddAmountMM(), getAddAmountYY()) == 1) {
							throw EmployeeExceptionMapper.makeAddAmountMMGreaterAddAmountYYDomainException();
						}
					}
					break;
	            default:
	                // Bracket 0 or 6 combined with a non-zero yearly add amount ends here.
	                throw EmployeeExceptionMapper.makeAddAmountAndTaxBracketDontCorrespondingDomainException();
				}
			}
		}
		
	
	
	/**
	 * Applies only to records valid from before a fixed cutoff. A presented card with bracket 1 to
	 * 6 then needs a community with a non-empty general community key. Bracket 0, no card, or a
	 * later valid-from skip the rule.
	 */
	public void checkTaxCardPresented() 
	throws BusinessDomainException {
		if(DateHelper.before(getValidFrom(), DateMapper.toDate("2013-01-01"))
			&& getTaxCardPresented() && getTaxBracket() >0 && getTaxBracket() < 7
				&& (getCommunity() == null || StringMapper.isNullString(getCommunity().getGeneralCommunityKey()))) {
			throw EmployeeExceptionMapper.makeCommunityMissingDomainException();
		}
		
	}
	
	/**
	 * With pension free dues set, at least one of pension and pension bonus must be non-zero, and
	 * a start date is required. For example, pension zero with a null bonus throws.
	 */
	public void checkPension() 
		throws BusinessDomainException {
		if (mPensionFreeDues) {
			if (BigDecimalMapper.isZeroOrNull(mPension) && BigDecimalMapper.isZeroOrNull(mBonusOfPension)){
				throw EmployeeExceptionMapper.makePensionMissingDomainException();
			}
			if (mStartDateOfPension == null){
				throw EmployeeExceptionMapper.makeStartdateOfPensionMissingDomainException();
			}
		}
	 }
	 
	/**
	 * Throws only when pension free dues switch from off in the preceding record to on in this
	 * one. checkForAdvice catches this and turns it into advice rather than an error.
	 */
	public void checkPensionPayment() 
		throws BusinessDomainException {
		if (mOld == null) return;
		
		if (!mOld.getPensionFreeDues() && mPensionFreeDues) {
			throw EmployeeExceptionMapper.makePensionPaymentToEnterDomainException();
		}
	}
	
	/**
	 * If any tax-relevant field differs between mOld and this record, the employee decides whether
	 * the change is allowed and may throw. The compared set equals that of compareToOld without
	 * the valid-from order, the two DevRedHHBenf enums, the negative tax flag and the percentage
	 * split.
	 */
	private void checkChangeOfTaxData() 
		throws BusinessDomainException {
		if (mOld == null) return;
		
     	// The month and year of the journalized-until date and the year of valid-from are the
     	// inputs taxChangeNotAllowed receives alongside both records.
     	int monthOfJournalizedUntil = new VDate(mEmployee.getJournalizedUntil()).getMonth();
     	int yearOfJournalizedUntil = new VDate(mEmployee.getJournalizedUntil()).getYear();
     	int yearOfValidFrom = new VDate(mValidFrom).getYear();
     	
     	if (!((mOld.getTaxBracket() == mTaxBracket) 
				&& (BigDecimalMapper.compareTo(mOld.getChildRelief(), mChildRelief)) == 0
				&& (mOld.getChurchTaxEE().value() == mChurchTaxEE.value())
				&& (mOld.getChurchTaxSpouse().value() == mChurchTaxSpouse.value())
				&& (BigDecimalMapper.compareTo(mOld.getFreeAllowanceYY(), mFreeAllowanceYY)) == 0
				&& (BigDecimalMapper.compareTo(mOld.getFreeAllowanceMM(), mFreeAllowanceMM)) == 0
				&& (BigDecimalMapper.compareTo(mOld.getAddAmountYY(), mAddAmountYY)) == 0
				&& (BigDecimalMapper.compareTo(mOld.getAddAmountMM(), mAddAmountMM)) == 0
				&& (mOld.getTaxacation().value() == mTaxacation.value())
				&& (mOld.getPayeTaxFindings().value() == mPayeTaxFindings.value())
				&& (mOld.getPayeTax() == mPayeTax)
				&& (mOld.getChurchTax() == mChurchTax)
				&& (mOld.getSolidarityCharge() == mSolidarityCharge)
				&& (mOld.getIncomeTaxReturnYY().value() == mIncomeTaxReturnYY.value())
				&& (mOld.isComputationOfUnderpaymentChurchTax() == mComputationOfUnderpaymentChurchTax)
				&& (mOld.isComputationOfUnderpaymentIncomeTax() == mComputationOfUnderpaymentIncomeTax)
				&& (mOld.isComputationOfUnderpaymentSolidarityCharge() == mComputationOfUnderpaymentSolidarityCharge)
				&& (mOld.getChurchTaxDomicile() == mChurchTaxDomicile)
				&& ((mChurchTaxDomicile && StringMapper.compareTo(mOld.getFederalState().getObjectid(), mFederalState.getObjectid()) == 0) 
						|| (!mChurchTaxDomicile))
				&& (mOld.getAssociationEE() == mAssociationEE)
				&& (mOld.getERpaysContribut() == mERpaysContribut)
 				&& (mOld.getOldAgeReliefAmount() == mOldAgeReliefAmount)
 				&& (mOld.getPensionFreeDues() == mPensionFreeDues)
 				&& (mOld.getWageTaxCertificate() == mWageTaxCertificate)
 				&& (mOld.getRedOfChurchTax() == mRedOfChurchTax)
 				&& BigDecimalMapper.compareTo(mOld.getMonthlyEarnings(), mMonthlyEarnings) == 0
 				&& BigDecimalMapper.compareTo(mOld.getPension(), mPension) == 0
 				&& BigDecimalMapper.compareTo(mOld.getBonusOfPension(), mBonusOfPension) == 0
				&& (mOld.getChurchTaxDeduction() == mChurchTaxDeduction)
				&& (DateHelper.compareDateWithNull(mOld.getStartDateOfPension(), mStartDateOfPension) == 0)
				&& mOld.getEvaluationTargetOfPayment().value() == mEvaluationTargetOfPayment.value()
				&& BigDecimalMapper.compareTo(mOld.getTaxOfSwitzerland(), mTaxOfSwitzerland) == 0
				)
			){
				mEmployee.taxChangeNotAllowed( monthOfJournalizedUntil, yearOfValidFrom, yearOfJournalizedUntil, mOld, this);
			} 
					
	}

	@Override
	public String getRootDomainKey() {
		
		// Reads through getEmployee, so this requires a loaded record.
		return getEmployee().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		
		return "Mitarbeiter - Besteuerung";
	}

	private void checkTaxOfSwitzerland() 
	throws BusinessDomainException {
		// Only taxation value 11 requires a non-zero Swiss tax amount; every other taxation
		// ignores the field.
		if(mTaxacation.value() == 11 && BigDecimalMapper.isZero(getTaxOfSwitzerland())){
			throw EmployeeExceptionMapper.makeTaxOfSwitzerlandMissingDomainException();
		}
		
	}
	
	
	/**
	 * Uses the federal state that EmployeeHelper assigns for church tax at this record's dates;
	 * with none, or with church tax deduction off, nothing is checked. The employee and spouse
	 * values are each validated against that state's key. A non-zero spouse value needs a non-zero
	 * employee value that differs from it.
	 */
	public void checkChurchTax() 
	throws BusinessDomainException {
		requireLoaded();
		
		FederalState fs = EmployeeHelper.getAppurtenantFederalStateForChurchTax(
				mEmployee, mEffectiveFrom, mValidFrom);
		if (fs == null) return;
		
		if (!getChurchTaxDeduction()) return;
		
		// The employee value is validated before the spouse pairing rules, so an invalid employee
		// value is reported first.
		checkChurchTaxExtended(fs.getFederalState(), mChurchTaxEE);
		
		if (getChurchTaxSpouse().value() != 0) {
			if (getChurchTaxEE().value() == getChurchTaxSpouse().value()) {
				throw EmployeeExceptionMapper.makeChurchTaxSpouseAndChurchTaxEEDontCorresponding2DomainException();
			}
			// Reached only when the values differ, so for example an employee value 0 with a
			// spouse value 3 throws here.
			if (getChurchTaxEE().value() == 0) {
				throw EmployeeExceptionMapper.makeChurchTaxSpouseAndChurchTaxEEDontCorresponding1DomainException();
			}			
		}
		checkChurchTaxExtended(fs.getFederalState(), mChurchTaxSpouse);
		
		if (getChurchTaxDomicile()) {
			if (getFederalState() == null) {
				throw EmployeeExceptionMapper.makeChurchTaxDomicileAndFederalStateDontCorrespondingDomainException();
			} 
			// Switches on the assigned state's key, not on this record's own federal state, which
			// only has to be present.
			switch (fs.getFederalState()) {
			case 3:
			case 5:
			case 7:
				break;
			default:
				throw EmployeeExceptionMapper.makeChurchTaxDomicileAndFederalStatePCompanyDontCorrespondingDomainException();
			}
		}
		
	}

	private void checkChurchTaxExtended(int federalStateKey,
		ChurchTaxEnum churchTax) 
		throws BusinessDomainException {
		
		// Values 0, 1 and 2 pass in every state, and only higher values are checked against the
		// per-state list below.
		switch (churchTax.value()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			break;
		}
		
		// allowed church tax values per federal state key
		switch (federalStateKey) {
		// Value 3 appears in the list of every key that has one. Keys without a list, such as 4,
		// reject any value above 2. For example, key 6 with value 11 passes, and key 2 with value
		// 11 throws.
		case 1:
			switch (churchTax.value()) {
			case 3:
			case 19:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 2:
			switch (churchTax.value()) {
			case 3:
			case 18:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 3:
			switch (churchTax.value()) {
			case 3:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 5:
			switch (churchTax.value()) {
			case 3:
			case 16:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 6:
			switch (churchTax.value()) {
			case 3:
			case 10:
			case 11:
			case 13:
			case 14:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 7:
			switch (churchTax.value()) {
			case 3:
			case 7:
			case 9:
			case 10:
			case 14:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 8:
			switch (churchTax.value()) {
			case 3:
			case 8:
			case 12:
			case 15:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 9:
			switch (churchTax.value()) {
			case 3:
			case 17:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 10:
			switch (churchTax.value()) {
			case 3:
			case 13:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 11:
		case 12:
			switch (churchTax.value()) {
			case 3:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		case 13:
			switch (churchTax.value()) {
			case 3:
			case 10:
			case 13:
			case 14:
			case 16:
			case 18:
				break;		
			default:
				throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
			}
			break;
		default:
			throw EmployeeExceptionMapper.makeChurchtaxNotRelevantInFederalstateDomainException();
		}

	}	
	
	/**
	 * Same taxation value set as checkPayeTax, applied to the church tax flag; taxation values
	 * outside the set leave the flag free.
	 */
	private void checkChurchTaxAgainstTaxaction() 
		throws BusinessDomainException {
			
			switch (getTaxacation().value()) {
			case 0:
			case 1:
			case 2:
            case 7:
            case 8:
            case 9:
            case 10:
				if (getChurchTax()) { 
					throw EmployeeExceptionMapper.makeChurchTaxAndTaxacationDontCorrespondingDomainException();
				}
				break;
			default:
				break;
			}	
		}
	
	
	/**
	 * Collects advisory messages instead of throwing. Only a non-empty list is wrapped into one
	 * exception stored on the holder, and the list can hold at most the single message from
	 * checkPensionPayment.
	 */
	public void checkForAdvice(ExceptionHolder exceptionHolder) {
		
			LinkedList<String> list = new LinkedList<String>();
			try{
			checkPensionPayment();
			}catch (BusinessDomainException e){
				list.add(e.getMessage());
			}
			if (!list.isEmpty())exceptionHolder.setException(EmployeeExceptionMapper.makeCheckTaxForAdviceDomainException(list));
		
	}
	
	/**
	 * Returns early for one company matched by object id and for any empty TIN. Otherwise it
	 * requires eleven digits, a digit pattern rule on the first ten, and a matching check digit in
	 * the eleventh.
	 */
	public void checkTin() throws  BusinessDomainException {
		if (StringMapper.equal(getEmployee().getPCompany().getObjectid(), "94244845233448982"))
			return;
		if (StringMapper.isNullString(mTin)) return;
		final char[] chars = mTin.toCharArray();
		
		if (chars.length != 11) {
			throw EmployeeExceptionMapper.makeLengthOfTinInvalidDomainException();
		}
		
		for (char c : chars) {
			if (!Character.isDigit(c)) {
				throw EmployeeExceptionMapper.makeNonNumericTinDomainException();
			}
		}
		
		// occurrences of each digit within the first ten digits
		final int[] counter = new int[]{0,0,0,0,0,0,0,0,0,0};
		
		for (int i = 0; i < counter.length; i++) {
			// Subtracting '0' turns each digit character into an index from 0 to 9.
			counter[chars[i]-'0']++;
		}
		
		int existence = 0;
		
		// Example: first ten digits 1123456789 give counter[1] = 2 and every other count at most
		// 1, so existence is 1 and the pattern passes. Any digit seen four times throws at once.
		for (int i = 0; i < counter.length; i++) {
			if (counter[i] > 1) { existence++; }
			if (counter[i] > 3) { throw EmployeeExceptionMapper.makeTinRepeatErrorDomainException(); }
		}
		
		// exactly one digit may occur more than once
		if (existence == 0 || existence > 1) {
			throw EmployeeExceptionMapper.makeTinRepeatErrorDomainException();
		}
		
		// i runs from 0 to 7, so the triples cover exactly the first ten digits. Three equal
		// neighbours such as 555 are refused, while the same digit three times at separate
		// positions passes.
		for (int i = 0; i < chars.length - 3; i++) { 
			if (chars[i] - '0' == chars[i+1] - '0' && chars[i] - '0' == chars[i+2] - '0') {
				throw EmployeeExceptionMapper.makeTinRepeatErrorDomainException();
			}
		}
		
		
		// check digit computed with the iterative modulo 11/10 method
		int n = 11;
		int m = 10;
		int produkt = 10;
		// Worked example for first ten digits 1234567891: produkt runs 10, 2, 8, 2, 1, 1, 3, 9, 3,
		// 4, 10. The seventh digit gives summe 0, which becomes 10. The check digit is therefore
		// 11 - 10 = 1, and 12345678911 passes.
		for (int i = 0; i < 10; i++) {
			final int ziffer = chars[i] - '0';
			int summe = (ziffer + produkt) % 10;
			
			// Mapping zero to 10 keeps produkt within 1 to 10, because twice any of 1 to 10 is
			// never a multiple of 11.
			if (summe == 0){summe = 10;} 

			produkt = (2 * summe) % n;
		
		}
		
		int pruefZiffer = n - produkt;
		
		// produkt 1 would give 10, which is not a single digit, so it is read as check digit 0.
		if (pruefZiffer == m) {
			pruefZiffer = 0;
		}
		
		if (chars[10] - '0' != pruefZiffer) {
			throw EmployeeExceptionMapper.makeCheckDigitErrorTinDomainException();
		}
		
	}
	


	/**
	 * Unlike checkPayeTaxFindings, which tests valid-from, this refuses the findings constant when
	 * valid-until lies after a cutoff. It therefore also catches records that start earlier and
	 * reach past it.
	 */
	public void specialCheckPAYETaxFindingGuenstigerpruefung() throws BusinessDomainException {
		if (DateHelper.after(mValidUntil, new VDate(2009, 11, 31).getDate())) {
			if (mPayeTaxFindings == PAYETaxFindingsEnum.PTFE_GUENSTIGERPRUEFUNG_VORSORGEPAUSCHALE) {
				throw EmployeeExceptionMapper.makeGuenstigerpruefungNotAllowedDomainException();
			}
		}
		
	}
	
	private void checkPercentageSplit() 
		throws BusinessDomainException {
		// A non-zero split is refused before a cutoff valid-from, outside bracket 4, and above
		// 0.999 (BigDecimal.valueOf(999, 3)). For example, 0.5 in bracket 4 passes, and 1.0
		// throws.
		if ((DateHelper.before(mValidFrom, new VDate(2010, 0, 1).getDate()))
				&& !BigDecimalMapper.isZeroOrNull(mPercentageSplit)) {
			throw EmployeeExceptionMapper.makePercentageSplitNotAllowed();
		}
		
		if ((mTaxBracket != 4) && !BigDecimalMapper.isZeroOrNull(mPercentageSplit)) {
			throw EmployeeExceptionMapper.makePercentageSplitNotAllowed();
		}
		
		if ((!BigDecimalMapper.isZeroOrNull(mPercentageSplit)) 
				&& (BigDecimalMapper.compareTo(mPercentageSplit, BigDecimal.valueOf(999L, 3)) > 0)) {
			throw EmployeeExceptionMapper.makeValueOfPercentageSplitFalse();
		}
		
		// a percentage split excludes an annual income tax return; outside special checks it is reset
		if ((!BigDecimalMapper.isZeroOrNull(mPercentageSplit)) && (mIncomeTaxReturnYY != IncomeTaxReturnYYEnum.ITRE_KEIN_JAHRESAUSGLEICH)) {
			if (mSpecialChecks) {
				throw EmployeeExceptionMapper.makePercentagesplitAndIncometaxreturnyyDontCorresponding();
			}
			// This write changes the record as a side effect of validation, and
			// checkIncomeTaxReturnYY later in checkAttributes sees the new value.
			mIncomeTaxReturnYY = IncomeTaxReturnYYEnum.ITRE_KEIN_JAHRESAUSGLEICH;
		}
		
	}
	
	private ITaxPersistencyManager getITaxPM() {
		
		// Looks the bean up by name on every call; nothing is cached on the record.
		return UtilitiesManager.getBean(
				"taxPersistencyManager", ITaxPersistencyManager.class);
	}

	/**
	 * Must be set before checkAttributes, which reads the flag during the run.
	 */
	public void setSpecialChecks(boolean sp) {
		mSpecialChecks = sp;
	}	
		
	public void specialCheckForTaxBraket() throws BusinessDomainException{
		
		// In bracket 4 a non-zero split forbids any yearly or monthly free allowance. It reads the
		// raw fields rather than the defaulting getters.
		if(mTaxBracket == 4 && !BigDecimalMapper.isZeroOrNull(mPercentageSplit)){
			if (!BigDecimalMapper.isZeroOrNull(mFreeAllowanceYY) || !BigDecimalMapper.isZeroOrNull(mFreeAllowanceMM)){
				throw EmployeeExceptionMapper.makeCombinationTaxbraketAndFreeallowanceNotAllowedDomainException();
			}
		}
		
	}

	public boolean isLumpSum(){
		
		// The list is rebuilt on every call. A null taxation yields false, since none of the four
		// entries is null.
		List<TaxacationEnum> lumpSumTaxacationEnumList = Arrays
				.asList(TaxacationEnum.TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG,
						TaxacationEnum.TE_PAUSCHAL_GERINGFUEGIGE_BESCHAEFTIGUNG,
						TaxacationEnum.TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB,
						TaxacationEnum.TE_PAUSCHAL_AUSHILFSKRAEFTE_LAND_UND_FORSTWIRTSCHAFT
				);
		
		return lumpSumTaxacationEnumList.contains(getTaxacation());
	}
	
	public void specialCheckAssociationEE() throws BusinessDomainException{
		
		// Special-checks counterpart of checkAssociationEE, calling the employee's special variant
		// with the same two dates.
		if (getAssociationEE()){
			mEmployee.specialCheckAssociationEE(mEffectiveFrom, mValidFrom);
		}
		
	}
	
	public void checkNIChildEducationAndChildRelief() throws BusinessDomainException{
		// Delegates to the employee with this record and its valid-from.
		this.mEmployee.checkNIChildEducationAndChildRelief(this, this.getValidFrom());
	}
}
