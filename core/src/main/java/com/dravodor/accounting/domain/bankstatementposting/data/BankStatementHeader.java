package com.dravodor.accounting.domain.bankstatementposting.data;

import java.math.BigDecimal;
import java.util.Date;

public class BankStatementHeader {

	private Date mStatementDate;

	private int mNumberOfTransactions;

	private BigDecimal mClosingBalance;

	private BigDecimal mOpeningBalance;

	private String mSwiftHouseBank;

	private String mIbanHouseBank;

	private String mStatementNumber;

	private String mUserNumber;

	private String mAdditionalInfo1;

	public void setAdditionalInfo1(String arg0) {
		mAdditionalInfo1 = arg0;
	}

	public void setUserNumber(String arg0) {
		mUserNumber = arg0;
	}

	public void setStatementNumber(String arg0) {
		mStatementNumber = arg0;
	}

	public void setIbanHouseBank(String arg0) {
		mIbanHouseBank = arg0;
	}

	public void setSwiftHouseBank(String arg0) {
		mSwiftHouseBank = arg0;
	}

	public void setOpeningBalance(BigDecimal arg0) {
		mOpeningBalance = arg0;
	}

	public void setClosingBalance(BigDecimal arg0) {
		mClosingBalance = arg0;
	}

	public void setNumberOfTransactions(int arg0) {
		mNumberOfTransactions = arg0;
	}

	public void setStatementDate(Date arg0) {
		mStatementDate = arg0;
	}

	public Date getStatementDate() {
		return mStatementDate;
	}

	public int getNumberOfTransactions() {
		return mNumberOfTransactions;
	}

	public BigDecimal getClosingBalance() {
		return mClosingBalance;
	}

	public BigDecimal getOpeningBalance() {
		return mOpeningBalance;
	}

	public String getSwiftHouseBank() {
		return mSwiftHouseBank;
	}

	public String getIbanHouseBank() {
		return mIbanHouseBank;
	}

	public String getStatementNumber() {
		return mStatementNumber;
	}

	public String getUserNumber() {
		return mUserNumber;
	}

	public String getAdditionalInfo1() {
		return mAdditionalInfo1;
	}
}
