package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * A sequence number range of a company (SEQUENCENO_T): numbers "prefix + running number" (padded to
 * the number length), counted per financial year from the start number on. A range "without
 * interruption" gives its numbers only to finished transactions and takes given back numbers first.
 */
public class SequenceNo extends PersistentObject implements ISequenceNo {
	static final int PRIORITY = 5;

	static final DomainPersistencyManager<SequenceNo, SequencenoContainer> PM =
			new DomainPersistencyManager<>("sequencenoDao", () -> new SequenceNo(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private String mPrefix;
	private int mNumberLength;
	private int mStartNumber;
	private SequenceNoAssignmentTimePointType mAssignmentTimePoint;
	private boolean mWithoutinterrupt;
	private boolean mAscendingDate;

	public SequenceNo(String objectid) {
		super(PRIORITY, objectid);
	}

	protected SequenceNo(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** numbers are drawn by the program (not entered by the user) */
	public boolean automaticAssignment() {
		return getAssignmentTimePoint() != SequenceNoAssignmentTimePointType.MANUAL;
	}

	public SequenceNoAssignmentTimePointType getAssignmentTimePoint() {
		requireLoaded();
		return mAssignmentTimePoint;
	}

	public AccountingCompany getCompany() {
		requireLoaded();
		return AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public boolean getWithoutinterrupt() {
		requireLoaded();
		return mWithoutinterrupt;
	}

	/** the numbers must follow the transaction dates in ascending order */
	public boolean withTransactionDateInAscendingOrder() {
		requireLoaded();
		return mAscendingDate;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public String getPrefix() {
		requireLoaded();
		return mPrefix == null ? "" : mPrefix;
	}

	public int getStartNumber() {
		requireLoaded();
		return mStartNumber;
	}

	/** the number as text: prefix and the running number padded with zeros to the number length */
	public String format(int number) {
		requireLoaded();
		StringBuilder digits = new StringBuilder(Integer.toString(number));
		while (digits.length() < mNumberLength) {
			digits.insert(0, '0');
		}
		return getPrefix() + digits;
	}

	/** the next number of the range in the year (drawn and stored when save is set) */
	@Override
	public String getNextNumber(FinancialYear financialYear, Date date, boolean save) {
		return SequenceNoMapping.drawNumber(this, financialYear, date, save, getWithoutinterrupt());
	}
}
