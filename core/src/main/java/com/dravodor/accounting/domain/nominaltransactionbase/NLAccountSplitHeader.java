/*
 * Holds the header values of a split, all fixed at construction: the split number, total and base
 * total, the input-tax flag, whether costing was already posted, and a process id.
 * NominalLedgerEntryManager.createNLEntries builds one with split number 0 and a null base total.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import java.math.BigDecimal;

/** The head of a split of a transaction's entries: its number, totals and the values its entries share. */
public class NLAccountSplitHeader {
	private final int mNLSplitNo;
	private final BigDecimal mTotal;
	/**
	 * Can be null, as in the headers built by createNLEntries, so readers must allow for it.
	 */
	private final BigDecimal mBaseTotal;
	private final boolean mIsInputTax;
	private final boolean mIsCostingAlreadyPosted;
	private final String mProcessid;

	public NLAccountSplitHeader(int splitNo, BigDecimal total, BigDecimal baseTotal, boolean isInputTax, boolean costingAlreadyPosted,
			String processId) {
		mNLSplitNo = splitNo;
		mTotal = total;
		mBaseTotal = baseTotal;
		mIsInputTax = isInputTax;
		mIsCostingAlreadyPosted = costingAlreadyPosted;
		mProcessid = processId;
	}

	public BigDecimal getBaseTotal() {
		return mBaseTotal;
	}

	public boolean getIsCostingAlreadyPosted() {
		return mIsCostingAlreadyPosted;
	}

	public boolean getIsInputTax() {
		return mIsInputTax;
	}

	public int getNLSplitNo() {
		return mNLSplitNo;
	}

	public String getProcessid() {
		return mProcessid;
	}

	public BigDecimal getTotal() {
		return mTotal;
	}
}
