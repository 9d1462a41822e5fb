package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class NLAccountOpenItemAllocation extends PersistentObject {
	static final int PRIORITY = 5;

	private Date mAllocationDate;
	private NLAccountAllocationAmount mCreditAllocationAmount;
	private boolean mPaymentPlaceholder;
	private CancellationContext mCancelData;
	private FinancialYear mFinancialYear;
	private Object mNLAccount;


	public NLAccountOpenItemAllocation() {
		super(PRIORITY);
	}

	public Date getAllocationDate() {
		return mAllocationDate;
	}

	public NLAccountAllocationAmount getCreditAllocationAmount() {
		return mCreditAllocationAmount;
	}

	public boolean isPaymentPlaceholder() {
		return mPaymentPlaceholder;
	}

	public void setAllocationDate(Date date) {
		mAllocationDate = date;
	}

	public void setCancelData(CancellationContext cancellationContext) {
		mCancelData = cancellationContext;
	}

	public void setFinancialYear(FinancialYear financialYear) {
		mFinancialYear = financialYear;
	}

	public void setNLAccount(Object object) {
		mNLAccount = object;
	}
}
