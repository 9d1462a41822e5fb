package com.dravodor.accounting.domain.taxcode;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/** A percentage of a tax code, valid from a date on until the next rate of the code (TAXRATE_T). */
public class TaxRate extends PersistentObject implements ITaxRate {
	static final int PRIORITY = 6;

	private String mOidTaxCode;
	private Date mValidFrom;
	private BigDecimal mRate;
	private String mDescription;
	private BigDecimal mNonDeductiblePercent;
	private TaxCode mTaxCode;

	/**
	 * Used by the persistency manager's factory for rows it reads.
	 */
	TaxRate(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Refers to the stored rate; nothing is read until the rate is loaded.
	 */
	public TaxRate(String objectid) {
		super(PRIORITY, objectid);
	}

	/** a new rate of the code valid from the date */
	public TaxRate(TaxCode taxCode, Date validFrom, BigDecimal rate, String description) {
		super(PRIORITY);
		mTaxCode = taxCode;
		// For a code that has not been saved yet, this id is null; saveImpl takes it again before
		// writing.
		mOidTaxCode = taxCode.getObjectid();
		mValidFrom = validFrom;
		mRate = rate;
		mDescription = description;
	}

	@Override
	protected void load() {
		TaxRatePersistencyManager.PM.load(this);
		// Clears the cached code so that getTaxCode reads the one of the freshly loaded id, not a
		// stale object.
		mTaxCode = null;
	}

	@Override
	protected void saveImpl() {
		// The code may have been saved after this rate was made, so its object id is taken again
		// just before saving.
		if (mTaxCode != null) {
			mOidTaxCode = mTaxCode.getObjectid();
		}
		TaxRatePersistencyManager.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		TaxRatePersistencyManager.PM.delete(this);
	}

	/** the description of the rate; without one the code and the percentage ("V19 19%") */
	public String getDescription(Language language) {
		requireLoaded();
		// A description of only blanks counts as missing.
		if (mDescription != null && !mDescription.trim().isEmpty()) {
			return mDescription;
		}
		// stripTrailingZeros alone would turn 10.00 into "1E+1"; toPlainString gives "10%", and
		// 10.50 gives "10.5%". A null rate gives "", leaving "V19 " with a trailing blank.
		String percent = mRate == null ? "" : mRate.stripTrailingZeros().toPlainString() + "%";
		TaxCode code = getTaxCode();
		return code == null ? percent : code.getCode() + " " + percent;
	}

	public BigDecimal getRate() {
		requireLoaded();
		return mRate;
	}

	/** the part of the input tax of this rate that may not be deducted, in percent (null: fully deductible) */
	public BigDecimal getNonDeductiblePercent() {
		requireLoaded();
		return mNonDeductiblePercent;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public TaxCode getTaxCode() {
		requireLoaded();
		// Read once on first use; a code id without a row throws from
		// TaxCodePersistencyManager.getTaxCode.
		if (mTaxCode == null && mOidTaxCode != null) {
			mTaxCode = TaxCodePersistencyManager.getTaxCode(mOidTaxCode);
		}
		return mTaxCode;
	}

	String getOidTaxCode() {
		requireLoaded();
		return mOidTaxCode;
	}
}
