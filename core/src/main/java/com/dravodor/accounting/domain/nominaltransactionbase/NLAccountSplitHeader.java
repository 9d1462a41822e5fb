package com.dravodor.accounting.domain.nominaltransactionbase;

import java.math.BigDecimal;

public class NLAccountSplitHeader {
	private BigDecimal mBaseTotal;
	private boolean mIsCostingAlreadyPosted;
	private Object mIsInputTax;
	private String mNLSplitNo;
	private Object mProcessid;
	private BigDecimal mTotal;


	public NLAccountSplitHeader(int iValue, BigDecimal bigDecimal, BigDecimal bigDecimal2, boolean bValue, boolean bValue4, String string) {
		throw new UnsupportedOperationException("NLAccountSplitHeader.<init>");
	}

	public BigDecimal getBaseTotal() {
		return mBaseTotal;
	}

	public boolean getIsCostingAlreadyPosted() {
		return mIsCostingAlreadyPosted;
	}

	public Object getIsInputTax() {
		return mIsInputTax;
	}

	public String getNLSplitNo() {
		return mNLSplitNo;
	}

	public Object getProcessid() {
		return mProcessid;
	}

	public BigDecimal getTotal() {
		return mTotal;
	}
}
