package com.dravodor.personnel.domain.employee.credit;

public class CreditInfo {

	private BalanceMonth[] mBalanceMonths;
	private String mValueTypeNumber;

	public BalanceMonth[] getBalanceMonths() {
		return mBalanceMonths;
	}

	public String getValueTypeNumber() {
		return mValueTypeNumber;
	}
}
