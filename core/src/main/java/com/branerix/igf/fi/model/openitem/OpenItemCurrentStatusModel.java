package com.branerix.igf.fi.model.openitem;

import java.math.BigDecimal;
import java.util.Date;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;

public class OpenItemCurrentStatusModel {

	private Object mAccountOfTransfer;

	private BigDecimal mTransferredAmount;

	private ModeOfPayment mStatusType;

	private Date mLastStatusChange;

	public Object getAccountOfTransfer() {
		return mAccountOfTransfer;
	}

	public void setAccountOfTransfer(Object value) {
		mAccountOfTransfer = value;
	}

	public Date getLastStatusChange() {
		return mLastStatusChange;
	}

	public ModeOfPayment getStatusType() {
		return mStatusType;
	}

	public BigDecimal getTransferredAmount() {
		return mTransferredAmount;
	}

	public void setStatusType(ModeOfPayment arg0) {
		mStatusType = arg0;
	}

	public void setLastStatusChange(Date arg0) {
		mLastStatusChange = arg0;
	}

	public void setTransferredAmount(BigDecimal arg0) {
		mTransferredAmount = arg0;
	}
}
