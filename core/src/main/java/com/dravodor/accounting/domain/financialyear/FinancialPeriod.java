package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/** One posting period of a financial year, read from FINANCIALPERIOD_T. */
public class FinancialPeriod extends PersistentObject {
	private String mOidFinancialYear;
	private String mCode;
	private String mDescription;
	private boolean mIsSuppliersClosed;
	private boolean mIsNominalLedgerClosed;
	private boolean mIsCustomersClosed;
	private boolean mIsEndPeriod;
	private Date mValidFrom;
	private Date mValidUntil;

	FinancialPeriod() {
		super(5, true);
	}

	/** The stored period with the object id; so the start can pass a period by its id. */
	@com.fasterxml.jackson.annotation.JsonCreator
	public static FinancialPeriod valueOf(String objectid) {
		return FinancialYear.PERIODS.queryFirst(null, com.dravodor.base.persistency.criterion.Restrictions.eq("objectid", objectid),
				new FinancialPeriod[0]);
	}

	public String getCode() {
		return mCode;
	}

	/** the stored period text; the code when none is stored (one text for every language) */
	public String getDescription(Language language) {
		return mDescription == null || mDescription.isEmpty() ? mCode : mDescription;
	}

	public String getOidFinancialYear() {
		return mOidFinancialYear;
	}

	public boolean getIsCustomersClosed() {
		return mIsCustomersClosed;
	}

	public boolean getIsNominalLedgerClosed() {
		return mIsNominalLedgerClosed;
	}

	public boolean getIsSuppliersClosed() {
		return mIsSuppliersClosed;
	}

	public boolean isEndPeriod() {
		return mIsEndPeriod;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	/** true when the date lies within the period (both ends included, day precision) */
	public boolean contains(Date date) {
		// The until date holds the period's last day. Adding 86,400,000 ms (one day) lets the
		// whole last day count, so an until of 31 March 00:00 still admits 31 March 23:59. A null
		// date gives false.
		return date != null && !date.before(mValidFrom) && date.getTime() < mValidUntil.getTime() + 86_400_000L;
	}
}
