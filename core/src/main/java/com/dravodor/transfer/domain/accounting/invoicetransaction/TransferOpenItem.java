package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.math.BigDecimal;

public class TransferOpenItem {
	private BigDecimal mBaseAmount;
	private String mControlAccountID;
	private String mDetails;
	private String[] mDownPaymentOids;
	private BigDecimal mForeignAmount;
	private ModeOfPayment mModeOfPayment;
	private String mNote;
	private String mPersonalaccountID;


	public BigDecimal getBaseAmount() {
		return mBaseAmount;
	}

	public String getControlAccountID() {
		return mControlAccountID;
	}

	public String getDetails() {
		return mDetails;
	}

	public String[] getDownPaymentOids() {
		return mDownPaymentOids;
	}

	public BigDecimal getForeignAmount() {
		return mForeignAmount;
	}

	public ModeOfPayment getModeOfPayment() {
		return mModeOfPayment;
	}

	public String getNote() {
		return mNote;
	}

	public String getPersonalaccountID() {
		return mPersonalaccountID;
	}
}
