/*
 * Ties one allocation to one open item and records the amount and the rates that the allocation
 * takes from that item. The package constructor copies the item's original amounts and rates and
 * registers the new amount with both the allocation and the item, so no separate add call is
 * needed. An amount read from its row holds only the item's oid and loads the item on first
 * access. Rates are kept as Object because they arrive as ConversionRate from an item or as
 * BigDecimal from a row; rate() reduces either form to the factor that is saved.
 */
package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * The part of an allocation on one open item of a nominal ledger account (NLACCALLOCAMOUNT_T):
 * the amount allocated (entered and base currency) at the rate of the item. Saved after the
 * allocation and the item (priority 7), as its row names both.
 */
public class NLAccountAllocationAmount extends PersistentObject {
	/**
	 * This is higher than NLAccountOpenItemAllocation.PRIORITY, which is 5.
	 */
	static final int PRIORITY = 7;

	private NLAccountOpenItem mNLAccountOpenItem;
	/**
	 * Used only while mNLAccountOpenItem is not yet loaded.
	 */
	private String mOidNLAccountOpenItem;
	private NLAccountOpenItemAllocation mNLAccountOpenItemAllocation;
	private boolean mIsCredit;
	private BigDecimal mAmount;
	private BigDecimal mBaseAmount;
	/**
	 * Holds either a ConversionRate or a BigDecimal, depending on how the amount was made or set.
	 */
	private Object mConversionRate;
	private Object mSeccurr1ConversionRate;
	private Object mSeccurr2ConversionRate;
	private Object mSeccurr3ConversionRate;
	private Object mSeccurr4ConversionRate;


	public NLAccountAllocationAmount() {
		super(PRIORITY);
	}

	/** the amount of the allocation on the item: its whole original amount, on the item's side */
	NLAccountAllocationAmount(NLAccountOpenItemAllocation allocation, NLAccountOpenItem item, boolean isCredit) {
		super(PRIORITY);
		mNLAccountOpenItemAllocation = allocation;
		mNLAccountOpenItem = item;
		mIsCredit = isCredit;
		mAmount = item.getOriginalAmount();
		mBaseAmount = item.getBaseOriginalAmount();
		mConversionRate = item.getConversionRate();
		mSeccurr1ConversionRate = item.getSeccurr1ConversionRate();
		mSeccurr2ConversionRate = item.getSeccurr2ConversionRate();
		mSeccurr3ConversionRate = item.getSeccurr3ConversionRate();
		mSeccurr4ConversionRate = item.getSeccurr4ConversionRate();
		// The allocation takes the first credit amount it receives as its credit allocation
		// amount, which is how a payment placeholder holds its item.
		allocation.addAllocationAmount(this);
		item.addAllocationAmount(this);
	}

	/** an amount read from its row */
	NLAccountAllocationAmount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void saveImpl() {
		NLAccountOpenItemAllocationPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		NLAccountOpenItemAllocationPersistencyManager.delete(this);
	}

	/**
	 * seccurrRates must have at least four entries; the item itself is resolved later from
	 * oidItem.
	 */
	void setStoredData(NLAccountOpenItemAllocation allocation, String oidItem, boolean isCredit, BigDecimal amount, BigDecimal baseAmount,
			BigDecimal rate, BigDecimal[] seccurrRates) {
		mNLAccountOpenItemAllocation = allocation;
		mOidNLAccountOpenItem = oidItem;
		mIsCredit = isCredit;
		mAmount = amount;
		mBaseAmount = baseAmount;
		mConversionRate = rate;
		mSeccurr1ConversionRate = seccurrRates[0];
		mSeccurr2ConversionRate = seccurrRates[1];
		mSeccurr3ConversionRate = seccurrRates[2];
		mSeccurr4ConversionRate = seccurrRates[3];
	}

	public NLAccountOpenItem getNLAccountOpenItem() {
		// Loads the item once and caches it. The result is null when neither the object nor the
		// oid is set.
		if (mNLAccountOpenItem == null && mOidNLAccountOpenItem != null) {
			mNLAccountOpenItem = NLAccountOpenItem.getNLAccountOpenItem(mOidNLAccountOpenItem);
		}
		return mNLAccountOpenItem;
	}

	String getOidNLAccountOpenItem() {
		// Prefers the object's objectid, read at call time, over the stored oid.
		return mNLAccountOpenItem != null ? mNLAccountOpenItem.getObjectid() : mOidNLAccountOpenItem;
	}

	public NLAccountOpenItemAllocation getNLAccountOpenItemAllocation() {
		return mNLAccountOpenItemAllocation;
	}

	public boolean getIsCredit() {
		return mIsCredit;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	/** a rate as stored: the factor of a conversion rate, or the rate itself */
	static BigDecimal rate(Object rate) {
		// A ConversionRate gives its factor without the inverse flag, a BigDecimal is returned as
		// it is, and null gives null. Any other type fails the cast.
		return rate instanceof ConversionRate ? ((ConversionRate) rate).rate : (BigDecimal) rate;
	}

	BigDecimal getConversionRateValue() {
		return rate(mConversionRate);
	}

	/**
	 * The order is secondary currencies 1 to 4, matching the seccurr columns.
	 */
	BigDecimal[] getSeccurrConversionRateValues() {
		return new BigDecimal[] { rate(mSeccurr1ConversionRate), rate(mSeccurr2ConversionRate), rate(mSeccurr3ConversionRate),
				rate(mSeccurr4ConversionRate) };
	}

	/**
	 * Accepts either a ConversionRate or a BigDecimal, because rate() handles both.
	 */
	public void setConversionRate(Object object) {
		mConversionRate = object;
	}

	public void setSeccurr1ConversionRate(Object object) {
		mSeccurr1ConversionRate = object;
	}

	public void setSeccurr2ConversionRate(Object object) {
		mSeccurr2ConversionRate = object;
	}

	public void setSeccurr3ConversionRate(Object object) {
		mSeccurr3ConversionRate = object;
	}

	public void setSeccurr4ConversionRate(Object object) {
		mSeccurr4ConversionRate = object;
	}
}
