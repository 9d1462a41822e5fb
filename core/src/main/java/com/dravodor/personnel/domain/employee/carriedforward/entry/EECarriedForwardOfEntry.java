/*
 * Holds one carried-forward wage tax entry of an employee as a flat set of amounts, flags, counts
 * and dates. EECarriedForwardOfEntryPersistencyManager creates each instance empty and calls fill
 * once with a stored row and the employee. After that, callers read values through the getters and
 * may change some through the setters, and no method here writes anything back to storage. Amounts
 * are BigDecimal references copied from the row, so they are null where the row holds null. The
 * two yearly amounts are kept as text, and their BigDecimal setters store the number as plain
 * digits.
 */
package com.dravodor.personnel.domain.employee.carriedforward.entry;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.persistency.employee.cfofentry.CfofentryContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A new instance holds null, false and zero in every field until fill or a setter runs.
 */
public class EECarriedForwardOfEntry {

	/**
	 * Kept as text, not as a number; it is set either directly or through the BigDecimal overload
	 * of setAddAmountYY.
	 */
	private String mAddAmountYY;
	private BigDecimal mChildAllowance;
	private BigDecimal mChildRelief;
	private BigDecimal mChurchTaxEE;
	private BigDecimal mChurchTaxEEDiverseYears;
	private BigDecimal mChurchTaxSpouse;
	private BigDecimal mChurchTaxSpouseDiverseYears;
	private BigDecimal mDeathInServiceBenefit;
	private BigDecimal mDoubleTaxacationAgreementTurkey;
	private BigDecimal mDuesOfEmployeeAssociation;
	private BigDecimal mEEBV;
	private BigDecimal mEENI;
	private BigDecimal mEEPI;
	private BigDecimal mEETotalSI;
	private BigDecimal mEEUI;
	private BigDecimal mERBV;
	private BigDecimal mERPI;
	/**
	 * This is the employee passed to fill, not a value read from the row. There is no setter, so
	 * it stays null on an entry that was never filled.
	 */
	private Employee mEmployee;
	/**
	 * Only fill sets this and mEmploymentUntil. EECarriedForwardOfEntryComparator sorts entries by
	 * this date and puts a null date before any real one.
	 */
	private Date mEmploymentFrom;
	private Date mEmploymentUntil;
	private boolean mExclusionAnnualIncomeTaxReturn;
	private String mFreeAllowanceYY;
	private BigDecimal mGrossPay;
	private BigDecimal mGrossPayTherefromBonus;
	private BigDecimal mIncomeTax;
	private BigDecimal mIncomeTaxDiverseYears;
	private boolean mLetterE;
	private boolean mLetterF;
	private boolean mLetterM;
	private boolean mLetterS;
	private BigDecimal mLumpSumTaxationERWorkOfDrive;
	private boolean mNoSignificance;
	private int mNumberOfU;
	/**
	 * Typed Object: fill copies whatever the row's percentagesplit holds, and setPercentageSplit
	 * accepts any object, so a reader has to check the runtime type.
	 */
	private Object mPercentageSplit;
	private BigDecimal mRateToPHIandPNIevidenced;
	private BigDecimal mRedHHCompensation;
	private BigDecimal mReducedTaxedPayDiverseYears;
	private BigDecimal mSolidarityCharge;
	private BigDecimal mSolidarityChargeDiverseYears;
	private int mTaxBracket;
	private BigDecimal mTaxPrivilegedPensionsDiverseYears;
	private BigDecimal mTaxPrivilegedPensionsOfOneYear;
	private BigDecimal mTaxableCompensation;
	private BigDecimal mTaxableEEAdditionalPension;
	private BigDecimal mTaxableERAdditionalPension;
	private BigDecimal mTaxfreeAllowanceOfBoard;
	private BigDecimal mTaxfreeCarFares;
	private BigDecimal mTaxfreeERAllowanceHIandNI;
	private BigDecimal mTaxfreeERAllowanceNIandPNI;
	private BigDecimal mTaxfreeERAllowanceVHI;
	private BigDecimal mTaxfreeERWorkOfDrive;
	private BigDecimal mTaxfreeERWorkOfHausehold;
	private BigDecimal mTaxfreeWageATE;
	private BigDecimal mTaxfreeWageDBA;
	private ChurchTaxEnum mTypeOfChurchTaxEmployee;
	/**
	 * Typed Object, unlike mTypeOfChurchTaxEmployee: fill stores a ChurchTaxEnum here, but
	 * setTypeOfChurchTaxSpouse accepts any object, so readers can't rely on the enum type.
	 */
	private Object mTypeOfChurchTaxSpouse;
	private BigDecimal mWageReplacementBenefit;
	/**
	 * Only fill sets this; there is no setter, so it is 0 on an entry that was never filled.
	 */
	private int mYearOfCertificateOfWageTaxDeducation;

	/** Fills this entry from its stored row. */
	void fill(CfofentryContainer c, Employee employee) {
		// Every field is overwritten, so a second call replaces all values, including any changed
		// through setters since the first call.
		mEmployee = employee;
		mAddAmountYY = c.addamountyy;
		mChildAllowance = c.childallowance;
		mChildRelief = c.childrelief;
		mChurchTaxEE = c.churchtaxee;
		mChurchTaxEEDiverseYears = c.churchtaxeedy;
		mChurchTaxSpouse = c.churchtaxspouse;
		mChurchTaxSpouseDiverseYears = c.churchtaxspousedy;
		mDeathInServiceBenefit = c.deathinservicebenefit;
		// Some column names differ from the field names, for example doubletaxturkey here,
		// exclusionaitreturn, taxfreeerworkofhh and yearofcertificate; search by column name when
		// tracing a value to storage.
		mDoubleTaxacationAgreementTurkey = c.doubletaxturkey;
		mDuesOfEmployeeAssociation = c.duesofeeassociation;
		mEEBV = c.eebv;
		mEENI = c.eeni;
		mEEPI = c.eepi;
		mEETotalSI = c.eetotalsi;
		mEEUI = c.eeui;
		mERBV = c.erbv;
		mERPI = c.erpi;
		mEmploymentFrom = c.employmentfrom;
		mEmploymentUntil = c.employmentuntil;
		// Flags and counts are primitives, so they carry the row's value as is and can't be null
		// here.
		mExclusionAnnualIncomeTaxReturn = c.exclusionaitreturn;
		mFreeAllowanceYY = c.freeallowanceyy;
		mGrossPay = c.grosspay;
		mGrossPayTherefromBonus = c.grosspaybonus;
		mIncomeTax = c.incometax;
		mIncomeTaxDiverseYears = c.incometaxdy;
		mLetterE = c.lettere;
		mLetterF = c.letterf;
		mLetterM = c.letterm;
		mLetterS = c.letters;
		mLumpSumTaxationERWorkOfDrive = c.lumpsumtaxerworkofdrive;
		mNoSignificance = c.nosignificance;
		mNumberOfU = c.numberofu;
		mPercentageSplit = c.percentagesplit;
		mRateToPHIandPNIevidenced = c.ratetophiandpnievid;
		mRedHHCompensation = c.redhhcompensation;
		mReducedTaxedPayDiverseYears = c.reducedtaxedpaydy;
		mSolidarityCharge = c.solidaritycharge;
		mSolidarityChargeDiverseYears = c.solidaritychargedy;
		mTaxBracket = c.taxbracket;
		mTaxPrivilegedPensionsDiverseYears = c.taxprivilegedpendy;
		mTaxPrivilegedPensionsOfOneYear = c.taxprivilegedpen1y;
		mTaxableCompensation = c.taxablecompensation;
		mTaxableEEAdditionalPension = c.taxableeeaddpension;
		mTaxableERAdditionalPension = c.taxableeraddpension;
		mTaxfreeAllowanceOfBoard = c.taxfreeallowanceofboard;
		mTaxfreeCarFares = c.taxfreecarfares;
		mTaxfreeERAllowanceHIandNI = c.taxfreeerallowhiandni;
		mTaxfreeERAllowanceNIandPNI = c.taxfreeerallownipni;
		mTaxfreeERAllowanceVHI = c.taxfreeerallowvhi;
		mTaxfreeERWorkOfDrive = c.taxfreeerworkofdrive;
		mTaxfreeERWorkOfHausehold = c.taxfreeerworkofhh;
		mTaxfreeWageATE = c.taxfreewageate;
		mTaxfreeWageDBA = c.taxfreewagedba;
		mWageReplacementBenefit = c.wagereplacementbenefit;
		mYearOfCertificateOfWageTaxDeducation = c.yearofcertificate;
		// Both church tax types pass through ChurchTaxEnum.from_int to turn the row's codes into
		// enum values; the employee's type lands in a ChurchTaxEnum field and the spouse's in an
		// Object field.
		mTypeOfChurchTaxEmployee = ChurchTaxEnum.from_int(c.typeofchurchtaxee);
		mTypeOfChurchTaxSpouse = ChurchTaxEnum.from_int(c.typeofchurchtaxsp);
	}

	/**
	 * Like the other BigDecimal getters, this returns the stored reference, which is null on an
	 * unfilled entry or when the row held null.
	 */
	public BigDecimal getChildAllowance() {
		return mChildAllowance;
	}

	public BigDecimal getChurchTaxEE() {
		return mChurchTaxEE;
	}

	public BigDecimal getChurchTaxEEDiverseYears() {
		return mChurchTaxEEDiverseYears;
	}

	public BigDecimal getChurchTaxSpouse() {
		return mChurchTaxSpouse;
	}

	public BigDecimal getChurchTaxSpouseDiverseYears() {
		return mChurchTaxSpouseDiverseYears;
	}

	public BigDecimal getDeathInServiceBenefit() {
		return mDeathInServiceBenefit;
	}

	public BigDecimal getDoubleTaxacationAgreementTurkey() {
		return mDoubleTaxacationAgreementTurkey;
	}

	public BigDecimal getDuesOfEmployeeAssociation() {
		return mDuesOfEmployeeAssociation;
	}

	public BigDecimal getEEBV() {
		return mEEBV;
	}

	public BigDecimal getEENI() {
		return mEENI;
	}

	public BigDecimal getEEPI() {
		return mEEPI;
	}

	public BigDecimal getEETotalSI() {
		return mEETotalSI;
	}

	public BigDecimal getEEUI() {
		return mEEUI;
	}

	public BigDecimal getERBV() {
		return mERBV;
	}

	public BigDecimal getERPI() {
		return mERPI;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Changing it changes this entry and its
	 * place in the order of EECarriedForwardOfEntryComparator.
	 */
	public Date getEmploymentFrom() {
		return mEmploymentFrom;
	}

	/**
	 * Also the stored Date object; fill is the only way to set it.
	 */
	public Date getEmploymentUntil() {
		return mEmploymentUntil;
	}

	/**
	 * Only fill sets this flag; it is false on an entry that was never filled.
	 */
	public boolean getExclusionAnnualIncomeTaxReturn() {
		return mExclusionAnnualIncomeTaxReturn;
	}

	public BigDecimal getGrossPay() {
		return mGrossPay;
	}

	/**
	 * Only fill sets this amount; there is no matching setter.
	 */
	public BigDecimal getGrossPayTherefromBonus() {
		return mGrossPayTherefromBonus;
	}

	public BigDecimal getIncomeTax() {
		return mIncomeTax;
	}

	public BigDecimal getIncomeTaxDiverseYears() {
		return mIncomeTaxDiverseYears;
	}

	public boolean getLetterS() {
		return mLetterS;
	}

	public BigDecimal getLumpSumTaxationERWorkOfDrive() {
		return mLumpSumTaxationERWorkOfDrive;
	}

	public boolean getNoSignificance() {
		return mNoSignificance;
	}

	/**
	 * The value is 0 unless fill or setNumberOfU has run.
	 */
	public int getNumberOfU() {
		return mNumberOfU;
	}

	public BigDecimal getRateToPHIandPNIevidenced() {
		return mRateToPHIandPNIevidenced;
	}

	public BigDecimal getRedHHCompensation() {
		return mRedHHCompensation;
	}

	public BigDecimal getReducedTaxedPayDiverseYears() {
		return mReducedTaxedPayDiverseYears;
	}

	public BigDecimal getSolidarityCharge() {
		return mSolidarityCharge;
	}

	public BigDecimal getSolidarityChargeDiverseYears() {
		return mSolidarityChargeDiverseYears;
	}

	/**
	 * The value is 0 unless fill or setTaxBracket has run.
	 */
	public int getTaxBracket() {
		return mTaxBracket;
	}

	public BigDecimal getTaxPrivilegedPensionsDiverseYears() {
		return mTaxPrivilegedPensionsDiverseYears;
	}

	public BigDecimal getTaxPrivilegedPensionsOfOneYear() {
		return mTaxPrivilegedPensionsOfOneYear;
	}

	public BigDecimal getTaxableCompensation() {
		return mTaxableCompensation;
	}

	public BigDecimal getTaxableEEAdditionalPension() {
		return mTaxableEEAdditionalPension;
	}

	public BigDecimal getTaxableERAdditionalPension() {
		return mTaxableERAdditionalPension;
	}

	public BigDecimal getTaxfreeAllowanceOfBoard() {
		return mTaxfreeAllowanceOfBoard;
	}

	public BigDecimal getTaxfreeCarFares() {
		return mTaxfreeCarFares;
	}

	public BigDecimal getTaxfreeERAllowanceHIandNI() {
		return mTaxfreeERAllowanceHIandNI;
	}

	public BigDecimal getTaxfreeERAllowanceNIandPNI() {
		return mTaxfreeERAllowanceNIandPNI;
	}

	public BigDecimal getTaxfreeERAllowanceVHI() {
		return mTaxfreeERAllowanceVHI;
	}

	public BigDecimal getTaxfreeERWorkOfDrive() {
		return mTaxfreeERWorkOfDrive;
	}

	public BigDecimal getTaxfreeERWorkOfHausehold() {
		return mTaxfreeERWorkOfHausehold;
	}

	public BigDecimal getTaxfreeWageATE() {
		return mTaxfreeWageATE;
	}

	public BigDecimal getTaxfreeWageDBA() {
		return mTaxfreeWageDBA;
	}

	/**
	 * Returns null if neither fill nor setTypeOfChurchTaxEmployee has set a value.
	 */
	public ChurchTaxEnum getTypeOfChurchTaxEmployee() {
		return mTypeOfChurchTaxEmployee;
	}

	public BigDecimal getWageReplacementBenefit() {
		return mWageReplacementBenefit;
	}

	/**
	 * Only fill sets the year, so this returns 0 on an unfilled entry.
	 */
	public int getYearOfCertificateOfWageTaxDeducation() {
		return mYearOfCertificateOfWageTaxDeducation;
	}

	/**
	 * Stores the text as given, with no check that it is a number. A bare null literal passed to
	 * setAddAmountYY won't compile, because both overloads accept it, so cast it to String or
	 * BigDecimal.
	 */
	public void setAddAmountYY(String pString0) {
		mAddAmountYY = pString0;
	}

	/** the yearly additional amount as taken from the tax data (stored as plain number text) */
	public void setAddAmountYY(BigDecimal addAmountYY) {
		// toPlainString avoids exponent notation: new BigDecimal("1E+3") is stored as "1000".
		// Scale is kept, so 12.50 becomes "12.50". A null stays null.
		mAddAmountYY = addAmountYY == null ? null : addAmountYY.toPlainString();
	}

	public void setChildAllowance(BigDecimal pBigDecimal0) {
		mChildAllowance = pBigDecimal0;
	}

	public void setChildRelief(BigDecimal pBigDecimal0) {
		mChildRelief = pBigDecimal0;
	}

	public void setChurchTaxEE(BigDecimal pBigDecimal0) {
		mChurchTaxEE = pBigDecimal0;
	}

	public void setChurchTaxEEDiverseYears(BigDecimal pBigDecimal0) {
		mChurchTaxEEDiverseYears = pBigDecimal0;
	}

	public void setChurchTaxSpouse(BigDecimal pBigDecimal0) {
		mChurchTaxSpouse = pBigDecimal0;
	}

	public void setChurchTaxSpouseDiverseYears(BigDecimal pBigDecimal0) {
		mChurchTaxSpouseDiverseYears = pBigDecimal0;
	}

	public void setDeathInServiceBenefit(BigDecimal pBigDecimal0) {
		mDeathInServiceBenefit = pBigDecimal0;
	}

	public void setDoubleTaxacationAgreementTurkey(BigDecimal pBigDecimal0) {
		mDoubleTaxacationAgreementTurkey = pBigDecimal0;
	}

	public void setDuesOfEmployeeAssociation(BigDecimal pBigDecimal0) {
		mDuesOfEmployeeAssociation = pBigDecimal0;
	}

	public void setEEBV(BigDecimal pBigDecimal0) {
		mEEBV = pBigDecimal0;
	}

	public void setEENI(BigDecimal pBigDecimal0) {
		mEENI = pBigDecimal0;
	}

	public void setEEPI(BigDecimal pBigDecimal0) {
		mEEPI = pBigDecimal0;
	}

	public void setEETotalSI(BigDecimal pBigDecimal0) {
		mEETotalSI = pBigDecimal0;
	}

	public void setEEUI(BigDecimal pBigDecimal0) {
		mEEUI = pBigDecimal0;
	}

	public void setERBV(BigDecimal pBigDecimal0) {
		mERBV = pBigDecimal0;
	}

	public void setERPI(BigDecimal pBigDecimal0) {
		mERPI = pBigDecimal0;
	}

	/**
	 * Stores the text unchecked; as with setAddAmountYY, a bare null argument needs a cast to pick
	 * an overload.
	 */
	public void setFreeAllowanceYY(String pString0) {
		mFreeAllowanceYY = pString0;
	}

	/** the yearly tax allowance as taken from the tax data (stored as plain number text) */
	public void setFreeAllowanceYY(BigDecimal freeAllowanceYY) {
		// Uses the same conversion as setAddAmountYY(BigDecimal); for example, 2.5E+2 is stored as
		// "250".
		mFreeAllowanceYY = freeAllowanceYY == null ? null : freeAllowanceYY.toPlainString();
	}

	public void setGrossPay(BigDecimal pBigDecimal0) {
		mGrossPay = pBigDecimal0;
	}

	public void setIncomeTax(BigDecimal pBigDecimal0) {
		mIncomeTax = pBigDecimal0;
	}

	public void setIncomeTaxDiverseYears(BigDecimal pBigDecimal0) {
		mIncomeTaxDiverseYears = pBigDecimal0;
	}

	/**
	 * Each letter setter overwrites the flag that fill copied from the row; a later fill call
	 * overwrites it again.
	 */
	public void setLetterE(boolean pBoolean0) {
		mLetterE = pBoolean0;
	}

	public void setLetterF(boolean pBoolean0) {
		mLetterF = pBoolean0;
	}

	public void setLetterM(boolean pBoolean0) {
		mLetterM = pBoolean0;
	}

	public void setLetterS(boolean pBoolean0) {
		mLetterS = pBoolean0;
	}

	public void setLumpSumTaxationERWorkOfDrive(BigDecimal pBigDecimal0) {
		mLumpSumTaxationERWorkOfDrive = pBigDecimal0;
	}

	public void setNoSignificance(boolean pBoolean0) {
		mNoSignificance = pBoolean0;
	}

	public void setNumberOfU(int pInt0) {
		mNumberOfU = pInt0;
	}

	/**
	 * Accepts any object, with no type check, matching the Object type of the field.
	 */
	public void setPercentageSplit(Object pObject0) {
		mPercentageSplit = pObject0;
	}

	public void setRateToPHIandPNIevidenced(BigDecimal pBigDecimal0) {
		mRateToPHIandPNIevidenced = pBigDecimal0;
	}

	public void setRedHHCompensation(BigDecimal pBigDecimal0) {
		mRedHHCompensation = pBigDecimal0;
	}

	public void setReducedTaxedPayDiverseYears(BigDecimal pBigDecimal0) {
		mReducedTaxedPayDiverseYears = pBigDecimal0;
	}

	public void setSolidarityCharge(BigDecimal pBigDecimal0) {
		mSolidarityCharge = pBigDecimal0;
	}

	public void setSolidarityChargeDiverseYears(BigDecimal pBigDecimal0) {
		mSolidarityChargeDiverseYears = pBigDecimal0;
	}

	/**
	 * Stores the int unchecked; nothing here limits its range.
	 */
	public void setTaxBracket(int pInt0) {
		mTaxBracket = pInt0;
	}

	public void setTaxPrivilegedPensionsDiverseYears(BigDecimal pBigDecimal0) {
		mTaxPrivilegedPensionsDiverseYears = pBigDecimal0;
	}

	public void setTaxPrivilegedPensionsOfOneYear(BigDecimal pBigDecimal0) {
		mTaxPrivilegedPensionsOfOneYear = pBigDecimal0;
	}

	public void setTaxableCompensation(BigDecimal pBigDecimal0) {
		mTaxableCompensation = pBigDecimal0;
	}

	public void setTaxableEEAdditionalPension(BigDecimal pBigDecimal0) {
		mTaxableEEAdditionalPension = pBigDecimal0;
	}

	public void setTaxableERAdditionalPension(BigDecimal pBigDecimal0) {
		mTaxableERAdditionalPension = pBigDecimal0;
	}

	public void setTaxfreeAllowanceOfBoard(BigDecimal pBigDecimal0) {
		mTaxfreeAllowanceOfBoard = pBigDecimal0;
	}

	public void setTaxfreeCarFares(BigDecimal pBigDecimal0) {
		mTaxfreeCarFares = pBigDecimal0;
	}

	public void setTaxfreeERAllowanceHIandNI(BigDecimal pBigDecimal0) {
		mTaxfreeERAllowanceHIandNI = pBigDecimal0;
	}

	public void setTaxfreeERAllowanceNIandPNI(BigDecimal pBigDecimal0) {
		mTaxfreeERAllowanceNIandPNI = pBigDecimal0;
	}

	public void setTaxfreeERAllowanceVHI(BigDecimal pBigDecimal0) {
		mTaxfreeERAllowanceVHI = pBigDecimal0;
	}

	public void setTaxfreeERWorkOfDrive(BigDecimal pBigDecimal0) {
		mTaxfreeERWorkOfDrive = pBigDecimal0;
	}

	public void setTaxfreeERWorkOfHausehold(BigDecimal pBigDecimal0) {
		mTaxfreeERWorkOfHausehold = pBigDecimal0;
	}

	public void setTaxfreeWageATE(BigDecimal pBigDecimal0) {
		mTaxfreeWageATE = pBigDecimal0;
	}

	public void setTaxfreeWageDBA(BigDecimal pBigDecimal0) {
		mTaxfreeWageDBA = pBigDecimal0;
	}

	/**
	 * Stores the enum as given; passing null makes getTypeOfChurchTaxEmployee return null.
	 */
	public void setTypeOfChurchTaxEmployee(ChurchTaxEnum pChurchTaxEnum0) {
		mTypeOfChurchTaxEmployee = pChurchTaxEnum0;
	}

	/**
	 * Takes Object, so unlike setTypeOfChurchTaxEmployee it accepts values that are not
	 * ChurchTaxEnum.
	 */
	public void setTypeOfChurchTaxSpouse(Object pObject0) {
		mTypeOfChurchTaxSpouse = pObject0;
	}

	/**
	 * Like every setter here, this changes only this object, and a later fill call replaces the
	 * value.
	 */
	public void setWageReplacementBenefit(BigDecimal pBigDecimal0) {
		mWageReplacementBenefit = pBigDecimal0;
	}
}
