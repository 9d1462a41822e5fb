/*
 * Holds one line of the allocation export as a value object: the constructor sets every field once
 * and the getters hand them back unchanged. The only state that changes afterwards is the map of
 * value types, which addValueTypeBean fills as further value types booked on the same line are
 * found, keyed by their object id.
 */
package com.dravodor.personnel.domain.reports.export;

import com.dravodor.personnel.transfer.nominalledgertransaction.TaxTypeEnum;
import java.math.BigDecimal;
import java.util.Map;

/**
 * One line of the allocation export: a booking-note position of a company with its account, the
 * allocation key and assignment, tax and costing data and the value types booked on it.
 */
public class AllocationBean {
	private final String mOidPCompany;
	private final BigDecimal mPosBookingNote;
	private final String mAccountKey;
	private final String mAccountDescription;
	private final String mFinanceAccountKey;
	private final String mFinanceAccountDescription;
	private final String mAllocationKey;
	private final String mAllocationDescription;
	private final String mOidAssignment;
	/**
	 * Value types of this line keyed by their object id; the map is shared with the constructor's
	 * caller and grown by addValueTypeBean.
	 */
	private final Map<String, ValueTypeBean> mValueTypeBeans;
	private final int mAccountingSymbol;
	private final String mAccountingText;
	private final boolean mTransferAccounting;
	private final int mTransferCosting;
	private final TaxTypeEnum mTaxType;
	private final int mTaxRateAccounting;
	private final BigDecimal mTaxRate;
	private final String mCostType;
	private final String mSubCostType;
	private final String mTaxCode;
	private final boolean mCostCenterOnBN;
	private final String mCostingQuantity;
	private final int mAccountType;
	private final boolean mHasCosting;

	/**
	 * Takes all 24 values in field order and checks none of them, so nulls pass straight through
	 * to the getters. The map of value types is kept as passed, not copied, so it must be a
	 * mutable, non-null map if addValueTypeBean is to be called, and later changes by the caller
	 * show through getValueTypeBeans.
	 */
	public AllocationBean(String oidPCompany, BigDecimal posBookingNote, String accountKey, String accountDescription, String financeAccountKey, String financeAccountDescription, String allocationKey, String allocationDescription, String oidAssignment, Map<String, ValueTypeBean> valueTypeBeans, int accountingSymbol, String accountingText, boolean transferAccounting, int transferCosting, TaxTypeEnum taxType, int taxRateAccounting, BigDecimal taxRate, String costType, String subCostType, String taxCode, boolean costCenterOnBN, String costingQuantity, int accountType, boolean hasCosting) {
		mOidPCompany = oidPCompany;
		mPosBookingNote = posBookingNote;
		mAccountKey = accountKey;
		mAccountDescription = accountDescription;
		mFinanceAccountKey = financeAccountKey;
		mFinanceAccountDescription = financeAccountDescription;
		mAllocationKey = allocationKey;
		mAllocationDescription = allocationDescription;
		mOidAssignment = oidAssignment;
		mValueTypeBeans = valueTypeBeans;
		mAccountingSymbol = accountingSymbol;
		mAccountingText = accountingText;
		mTransferAccounting = transferAccounting;
		mTransferCosting = transferCosting;
		mTaxType = taxType;
		mTaxRateAccounting = taxRateAccounting;
		mTaxRate = taxRate;
		mCostType = costType;
		mSubCostType = subCostType;
		mTaxCode = taxCode;
		mCostCenterOnBN = costCenterOnBN;
		mCostingQuantity = costingQuantity;
		mAccountType = accountType;
		mHasCosting = hasCosting;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	public BigDecimal getPosBookingNote() {
		return mPosBookingNote;
	}

	public String getAccountKey() {
		return mAccountKey;
	}

	public String getAccountDescription() {
		return mAccountDescription;
	}

	public String getFinanceAccountKey() {
		return mFinanceAccountKey;
	}

	public String getFinanceAccountDescription() {
		return mFinanceAccountDescription;
	}

	public String getAllocationKey() {
		return mAllocationKey;
	}

	public String getAllocationDescription() {
		return mAllocationDescription;
	}

	public String getOidAssignment() {
		return mOidAssignment;
	}

	/**
	 * Returns the live map, so a caller that iterates it sees value types added later and can
	 * change it directly.
	 */
	public Map<String, ValueTypeBean> getValueTypeBeans() {
		return mValueTypeBeans;
	}

	public int getAccountingSymbol() {
		return mAccountingSymbol;
	}

	public String getAccountingText() {
		return mAccountingText;
	}

	public boolean getTransferAccounting() {
		return mTransferAccounting;
	}

	public int getTransferCosting() {
		return mTransferCosting;
	}

	public TaxTypeEnum getTaxType() {
		return mTaxType;
	}

	public int getTaxRateAccounting() {
		return mTaxRateAccounting;
	}

	public BigDecimal getTaxRate() {
		return mTaxRate;
	}

	public String getCostType() {
		return mCostType;
	}

	public String getSubCostType() {
		return mSubCostType;
	}

	public String getTaxCode() {
		return mTaxCode;
	}

	public boolean getCostCenterOnBN() {
		return mCostCenterOnBN;
	}

	public String getCostingQuantity() {
		return mCostingQuantity;
	}

	public int getAccountType() {
		return mAccountType;
	}

	public boolean getHasCosting() {
		return mHasCosting;
	}

	/** Adds a value type booked on the same line; one already there is kept. */
	public void addValueTypeBean(String oidValueType, ValueTypeBean valueTypeBean) {
		// putIfAbsent keeps the first bean for an id: adding id "A" with bean x and then "A" with
		// bean y leaves x in the map. A key mapped to null counts as absent and is replaced.
		mValueTypeBeans.putIfAbsent(oidValueType, valueTypeBean);
	}
}
