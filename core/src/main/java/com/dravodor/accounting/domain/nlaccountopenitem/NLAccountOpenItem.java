package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountAllocationAmount;
import com.dravodor.accounting.domain.nlaccountopenitemallocation.NLAccountOpenItemAllocation;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class NLAccountOpenItem extends PersistentObject {
	static final int PRIORITY = 5;

	private NLAccountAllocationAmount[] mAllocationAmounts;
	private BigDecimal mBaseOriginalAmount;
	private ConversionRate mConversionRate;
	private NLAccountOpenItemAllocation mEmptyAllocation;
	private boolean mIsAllocated;
	private Object mNLAccount;
	private BigDecimal mOriginalAmount;
	private BigDecimal mOriginalAmountWithSign;
	private String mProcessID;
	private String mReferenceNumber;
	private BigDecimal mSeccurr1ConversionRate;
	private BigDecimal mSeccurr1OriginalAmount;
	private BigDecimal mSeccurr2ConversionRate;
	private BigDecimal mSeccurr2OriginalAmount;
	private BigDecimal mSeccurr3ConversionRate;
	private BigDecimal mSeccurr3OriginalAmount;
	private BigDecimal mSeccurr4ConversionRate;
	private BigDecimal mSeccurr4OriginalAmount;
	private String mSequenceNumber;
	private Date mCompleteAllocationDate;
	private FinancialYear mCompleteAllocationYear;
	private NominalLedgerEntry mNominalLedgerEntry;
	private BigDecimal mOpenAmount;


	public NLAccountOpenItem() {
		super(PRIORITY);
	}

	/** A stored item, loaded on first access. */
	protected NLAccountOpenItem(String objectid) {
		super(PRIORITY, objectid);
	}

	public static NLAccountOpenItem getNLAccountOpenItem(String objectid) {
		return objectid == null ? null : new NLAccountOpenItem(objectid);
	}

	@Override
	protected void load() {
		NLAccountOpenItemPersistencyManager.load(this);
	}

	public NLAccountOpenItem(NLAccountOpenItem nLAccountOpenItem, NominalLedgerEntry nominalLedgerEntry, CancellationContext cancellationContext) {
		super(PRIORITY);
		throw new UnsupportedOperationException("NLAccountOpenItem.<init>");
	}

	public NLAccountOpenItem(NominalLedgerEntry nominalLedgerEntry) {
		super(PRIORITY);
		throw new UnsupportedOperationException("NLAccountOpenItem.<init>");
	}

	public NLAccountAllocationAmount[] getAllocationAmounts() {
		return mAllocationAmounts;
	}

	public BigDecimal getBaseOriginalAmount() {
		return mBaseOriginalAmount;
	}

	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public NLAccountOpenItemAllocation getEmptyAllocation() {
		return mEmptyAllocation;
	}

	public boolean getIsAllocated() {
		return mIsAllocated;
	}

	public Object getNLAccount() {
		return mNLAccount;
	}

	public BigDecimal getOriginalAmount() {
		return mOriginalAmount;
	}

	public BigDecimal getOriginalAmountWithSign() {
		return mOriginalAmountWithSign;
	}

	public String getProcessID() {
		return mProcessID;
	}

	public String getReferenceNumber() {
		return mReferenceNumber;
	}

	public BigDecimal getSeccurr1ConversionRate() {
		return mSeccurr1ConversionRate;
	}

	public BigDecimal getSeccurr1OriginalAmount() {
		return mSeccurr1OriginalAmount;
	}

	public BigDecimal getSeccurr2ConversionRate() {
		return mSeccurr2ConversionRate;
	}

	public BigDecimal getSeccurr2OriginalAmount() {
		return mSeccurr2OriginalAmount;
	}

	public BigDecimal getSeccurr3ConversionRate() {
		return mSeccurr3ConversionRate;
	}

	public BigDecimal getSeccurr3OriginalAmount() {
		return mSeccurr3OriginalAmount;
	}

	public BigDecimal getSeccurr4ConversionRate() {
		return mSeccurr4ConversionRate;
	}

	public BigDecimal getSeccurr4OriginalAmount() {
		return mSeccurr4OriginalAmount;
	}

	public String getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setBaseOpenAmount(BigDecimal bigDecimal, OpenItemSecondaryCurrencyAmounts openItemSecondaryCurrencyAmounts) {
		throw new UnsupportedOperationException("NLAccountOpenItem.setBaseOpenAmount");
	}

	public void setCompleteAllocationDate(Date date) {
		mCompleteAllocationDate = date;
	}

	public void setCompleteAllocationYear(FinancialYear financialYear) {
		mCompleteAllocationYear = financialYear;
	}

	public void setIsAllocated(boolean bValue) {
		mIsAllocated = bValue;
	}

	public void setNominalLedgerEntry(NominalLedgerEntry nominalLedgerEntry) {
		mNominalLedgerEntry = nominalLedgerEntry;
	}

	public void setOpenAmount(BigDecimal bigDecimal) {
		mOpenAmount = bigDecimal;
	}
}
