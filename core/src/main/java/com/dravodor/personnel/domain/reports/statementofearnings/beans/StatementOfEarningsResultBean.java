/*
 * Carries one statement-of-earnings line from the code that builds it to the report that prints
 * it. The container constructor fills the amounts, dates, cost center and value type reference
 * from a value position container. Compression keys, value type group, print settings,
 * classification texts, descriptions and sums are filled afterwards through setters. The copy
 * constructor duplicates a finished line field by field. Only the container and the sum flag have
 * no setters, so they stay as set at construction. The two text getters turn the result and the
 * sum into printed text.
 */
package com.dravodor.personnel.domain.reports.statementofearnings.beans;

import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BlankLineEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.FontEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.NoPrintByZeroEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.PrintEnum;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of the statement of earnings: a value position (or a compressed group of them) with
 * its amounts, the print settings of its value type, its texts and the year-to-date sums.
 */
public class StatementOfEarningsResultBean {
	/**
	 * Both compression keys stay null until their setters are called. The container constructor
	 * does not fill them; the copy constructor takes them over from its source.
	 */
	private String mCompressionKey;
	private String mSumCompressionKey;
	/**
	 * Zero after the no-argument constructor, otherwise taken from the container.
	 */
	private int mValueTypeNumber;
	/**
	 * Null after the no-argument constructor until setResult is called.
	 */
	private BigDecimal mResult;
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private BigDecimal mPercentage;
	private BigDecimal mPerformfactor;
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mOidCostCenter;
	private String mOidValueType;
	private String mOidValueTypeGroup;
	/**
	 * The print, zero-suppression, compression, font and blank-line settings are null until their
	 * setters run. The container constructor does not supply any of them.
	 */
	private PrintEnum mPrintOnSoEResult;
	private PrintEnum mPrintOnSoEFactor1;
	private PrintEnum mPrintOnSoEFactor2;
	private NoPrintByZeroEnum mNoPrintByZero;
	private CompressionEnum mCompressionOnSoe;
	private FontEnum mFontOnSoe;
	private BlankLineEnum mBlankLineOnSoe;
	/**
	 * Defaults to 0 until setPositionOnSoE is called.
	 */
	private int mPositionOnSoE;
	private String mBruttoEinordnung;
	private String mSteuerEinordnung;
	private String mSvEinordnung;
	private String mInfoText;
	private String mRechenzeichen;
	private String mShortDescription;
	private String mDescription;
	/**
	 * Both flags default to false for a new bean.
	 */
	private boolean mIsInfo;
	private boolean mPrintDescription;
	/**
	 * Set only through setters; no constructor computes them from the container.
	 */
	private BigDecimal mSumResult;
	private BigDecimal mSumFactor1;
	/**
	 * Null after the no-argument constructor. The copy constructor shares this instance rather
	 * than copying it.
	 */
	private ValuepositionContainer mVpContainer;
	/**
	 * Fixed at construction: there is no setter, and only the container and copy constructors
	 * assign it.
	 */
	private boolean mIsSumVpContainer;

	/**
	 * Leaves every reference field null, both ints 0 and all three booleans false. Callers fill
	 * the line through setters.
	 */
	public StatementOfEarningsResultBean() {
	}

	/** A copy of another line (same value position container, all values taken over). */
	public StatementOfEarningsResultBean(StatementOfEarningsResultBean other) {
		// Assigns all 36 fields one by one. A field added to the class must also be added here, or
		// copies silently get its default value. BigDecimal values are immutable, but the Date
		// objects and the container are the same instances as in the source. Mutating one of them
		// through a getter therefore affects both lines.
		mCompressionKey = other.mCompressionKey;
		mSumCompressionKey = other.mSumCompressionKey;
		mValueTypeNumber = other.mValueTypeNumber;
		mResult = other.mResult;
		mFactor1 = other.mFactor1;
		mFactor2 = other.mFactor2;
		mPercentage = other.mPercentage;
		mPerformfactor = other.mPerformfactor;
		mEffectiveFrom = other.mEffectiveFrom;
		mEffectiveUntil = other.mEffectiveUntil;
		mValidFrom = other.mValidFrom;
		mValidUntil = other.mValidUntil;
		mOidCostCenter = other.mOidCostCenter;
		mOidValueType = other.mOidValueType;
		mOidValueTypeGroup = other.mOidValueTypeGroup;
		mPrintOnSoEResult = other.mPrintOnSoEResult;
		mPrintOnSoEFactor1 = other.mPrintOnSoEFactor1;
		mPrintOnSoEFactor2 = other.mPrintOnSoEFactor2;
		mNoPrintByZero = other.mNoPrintByZero;
		mCompressionOnSoe = other.mCompressionOnSoe;
		mFontOnSoe = other.mFontOnSoe;
		mBlankLineOnSoe = other.mBlankLineOnSoe;
		mPositionOnSoE = other.mPositionOnSoE;
		mBruttoEinordnung = other.mBruttoEinordnung;
		mSteuerEinordnung = other.mSteuerEinordnung;
		mSvEinordnung = other.mSvEinordnung;
		mInfoText = other.mInfoText;
		mRechenzeichen = other.mRechenzeichen;
		mShortDescription = other.mShortDescription;
		mDescription = other.mDescription;
		mIsInfo = other.mIsInfo;
		mPrintDescription = other.mPrintDescription;
		mSumResult = other.mSumResult;
		mSumFactor1 = other.mSumFactor1;
		// The copy points to the same container as the source, so both lines see any change made
		// to it.
		mVpContainer = other.mVpContainer;
		mIsSumVpContainer = other.mIsSumVpContainer;
	}

	/** A line of the value position; the amounts, dates and references are taken from it. */
	public StatementOfEarningsResultBean(ValuepositionContainer vpContainer, boolean isSumVpContainer) {
		// vpContainer must not be null: the first field read from it below would throw a
		// NullPointerException.
		mVpContainer = vpContainer;
		mIsSumVpContainer = isSumVpContainer;
		mValueTypeNumber = vpContainer.valuetypenumber;
		// The container's results field becomes the result. These twelve values are the only ones
		// this constructor reads from the container.
		mResult = vpContainer.results;
		mFactor1 = vpContainer.factor1;
		mFactor2 = vpContainer.factor2;
		mPercentage = vpContainer.percentage;
		mPerformfactor = vpContainer.performfactor;
		mEffectiveFrom = vpContainer.effectivefrom;
		mEffectiveUntil = vpContainer.effectiveuntil;
		mValidFrom = vpContainer.validfrom;
		mValidUntil = vpContainer.validuntil;
		mOidCostCenter = vpContainer.oidcostcenter;
		mOidValueType = vpContainer.oidvaluetype;
	}

	/**
	 * Returns the shared container itself, so changes made through it are seen by every line
	 * copied from this one.
	 */
	public ValuepositionContainer getVpContainer() {
		return mVpContainer;
	}

	public boolean getIsSumVpContainer() {
		return mIsSumVpContainer;
	}

	public String getCompressionKey() {
		return mCompressionKey;
	}

	public void setCompressionKey(String value) {
		mCompressionKey = value;
	}

	public String getSumCompressionKey() {
		return mSumCompressionKey;
	}

	public void setSumCompressionKey(String value) {
		mSumCompressionKey = value;
	}

	public int getValueTypeNumber() {
		return mValueTypeNumber;
	}

	/**
	 * Changes only this bean; the container keeps its own valuetypenumber.
	 */
	public void setValueTypeNumber(int value) {
		mValueTypeNumber = value;
	}

	public BigDecimal getResult() {
		return mResult;
	}

	/**
	 * Does not write back into the container. After a call, getResult and getVpContainer().results
	 * can differ.
	 */
	public void setResult(BigDecimal value) {
		mResult = value;
	}

	public BigDecimal getFactor1() {
		return mFactor1;
	}

	public void setFactor1(BigDecimal value) {
		mFactor1 = value;
	}

	public BigDecimal getFactor2() {
		return mFactor2;
	}

	public void setFactor2(BigDecimal value) {
		mFactor2 = value;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public void setPercentage(BigDecimal value) {
		mPercentage = value;
	}

	public BigDecimal getPerformfactor() {
		return mPerformfactor;
	}

	public void setPerformfactor(BigDecimal value) {
		mPerformfactor = value;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public void setEffectiveFrom(Date value) {
		mEffectiveFrom = value;
	}

	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public void setEffectiveUntil(Date value) {
		mEffectiveUntil = value;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		mValidFrom = value;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		mValidUntil = value;
	}

	public String getOidCostCenter() {
		return mOidCostCenter;
	}

	public void setOidCostCenter(String value) {
		mOidCostCenter = value;
	}

	public String getOidValueType() {
		return mOidValueType;
	}

	public void setOidValueType(String value) {
		mOidValueType = value;
	}

	public String getOidValueTypeGroup() {
		return mOidValueTypeGroup;
	}

	public void setOidValueTypeGroup(String value) {
		mOidValueTypeGroup = value;
	}

	public PrintEnum getPrintOnSoEResult() {
		return mPrintOnSoEResult;
	}

	public void setPrintOnSoEResult(PrintEnum value) {
		mPrintOnSoEResult = value;
	}

	public PrintEnum getPrintOnSoEFactor1() {
		return mPrintOnSoEFactor1;
	}

	public void setPrintOnSoEFactor1(PrintEnum value) {
		mPrintOnSoEFactor1 = value;
	}

	public PrintEnum getPrintOnSoEFactor2() {
		return mPrintOnSoEFactor2;
	}

	public void setPrintOnSoEFactor2(PrintEnum value) {
		mPrintOnSoEFactor2 = value;
	}

	public NoPrintByZeroEnum getNoPrintByZero() {
		return mNoPrintByZero;
	}

	public void setNoPrintByZero(NoPrintByZeroEnum value) {
		mNoPrintByZero = value;
	}

	public CompressionEnum getCompressionOnSoe() {
		return mCompressionOnSoe;
	}

	public void setCompressionOnSoe(CompressionEnum value) {
		mCompressionOnSoe = value;
	}

	public FontEnum getFontOnSoe() {
		return mFontOnSoe;
	}

	public void setFontOnSoe(FontEnum value) {
		mFontOnSoe = value;
	}

	public BlankLineEnum getBlankLineOnSoe() {
		return mBlankLineOnSoe;
	}

	public void setBlankLineOnSoe(BlankLineEnum value) {
		mBlankLineOnSoe = value;
	}

	public int getPositionOnSoE() {
		return mPositionOnSoE;
	}

	public void setPositionOnSoE(int value) {
		mPositionOnSoE = value;
	}

	public String getBruttoEinordnung() {
		return mBruttoEinordnung;
	}

	public void setBruttoEinordnung(String value) {
		mBruttoEinordnung = value;
	}

	public String getSteuerEinordnung() {
		return mSteuerEinordnung;
	}

	public void setSteuerEinordnung(String value) {
		mSteuerEinordnung = value;
	}

	public String getSvEinordnung() {
		return mSvEinordnung;
	}

	public void setSvEinordnung(String value) {
		mSvEinordnung = value;
	}

	public String getInfoText() {
		return mInfoText;
	}

	public void setInfoText(String value) {
		mInfoText = value;
	}

	public String getRechenzeichen() {
		return mRechenzeichen;
	}

	public void setRechenzeichen(String value) {
		mRechenzeichen = value;
	}

	public String getShortDescription() {
		return mShortDescription;
	}

	public void setShortDescription(String value) {
		mShortDescription = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	public boolean getIsInfo() {
		return mIsInfo;
	}

	public void setIsInfo(boolean value) {
		mIsInfo = value;
	}

	public boolean getPrintDescription() {
		return mPrintDescription;
	}

	public void setPrintDescription(boolean value) {
		mPrintDescription = value;
	}

	public BigDecimal getSumResult() {
		return mSumResult;
	}

	public void setSumResult(BigDecimal value) {
		mSumResult = value;
	}

	public BigDecimal getSumFactor1() {
		return mSumFactor1;
	}

	public void setSumFactor1(BigDecimal value) {
		mSumFactor1 = value;
	}

	/** The result as printed ("1.234,56"); empty for a row without result (a blank line). */
	public String getResultText() {
		return ReportHelper.toCurrencyFormatIfNullString(mResult);
	}

	/**
	 * Formats the year-to-date sum with the same helper as getResultText. A line without a sum is
	 * therefore handled like a line without a result.
	 */
	public String getSumResultText() {
		return ReportHelper.toCurrencyFormatIfNullString(mSumResult);
	}
}
