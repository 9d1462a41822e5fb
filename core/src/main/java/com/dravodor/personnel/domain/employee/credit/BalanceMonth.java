package com.dravodor.personnel.domain.employee.credit;

import java.math.BigDecimal;
import java.util.Date;

public class BalanceMonth {

	private BigDecimal mEntryAmount;
	private BigDecimal mEntryHours;
	private BigDecimal mNewAmount;
	private BigDecimal mNewHours;
	private BigDecimal mOldAmount;
	private BigDecimal mOldHours;
	private Date mValidFrom;
	private BigDecimal mWithdrawalAmount;
	private BigDecimal mWithdrawalHours;

	public BigDecimal getEntryAmount() {
		return mEntryAmount;
	}

	public BigDecimal getEntryHours() {
		return mEntryHours;
	}

	public BigDecimal getNewAmount() {
		return mNewAmount;
	}

	public BigDecimal getNewHours() {
		return mNewHours;
	}

	public BigDecimal getOldAmount() {
		return mOldAmount;
	}

	public BigDecimal getOldHours() {
		return mOldHours;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public BigDecimal getWithdrawalAmount() {
		return mWithdrawalAmount;
	}

	public BigDecimal getWithdrawalHours() {
		return mWithdrawalHours;
	}
}
