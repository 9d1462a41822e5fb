/*
 * Mutable holder of the statement-level data of a bank statement: date, balances, transaction
 * count, house bank identifiers, statement number, user number and extra info. Setters store
 * values as given with no checks, and nothing here relates the opening and closing balances to
 * each other or to the transactions.
 */
package com.dravodor.accounting.domain.bankstatementposting.data;

import java.math.BigDecimal;
import java.util.Date;

public class BankStatementHeader {

	private Date mStatementDate;

	/**
	 * Defaults to 0 when never set, so an unset count cannot be told apart from a statement with
	 * no transactions.
	 */
	private int mNumberOfTransactions;

	private BigDecimal mClosingBalance;

	private BigDecimal mOpeningBalance;

	/**
	 * SWIFT and IBAN of the house bank are stored separately, and either may be null.
	 */
	private String mSwiftHouseBank;

	private String mIbanHouseBank;

	/**
	 * Kept as text, so both a sequence number and a non-numeric statement id fit.
	 */
	private String mStatementNumber;

	private String mUserNumber;

	private String mAdditionalInfo1;

	public void setAdditionalInfo1(String additionalInfo1) {
		mAdditionalInfo1 = additionalInfo1;
	}

	public void setUserNumber(String userNumber) {
		mUserNumber = userNumber;
	}

	public void setStatementNumber(String statementNumber) {
		mStatementNumber = statementNumber;
	}

	public void setIbanHouseBank(String ibanHouseBank) {
		mIbanHouseBank = ibanHouseBank;
	}

	public void setSwiftHouseBank(String swiftHouseBank) {
		mSwiftHouseBank = swiftHouseBank;
	}

	public void setOpeningBalance(BigDecimal openingBalance) {
		mOpeningBalance = openingBalance;
	}

	public void setClosingBalance(BigDecimal closingBalance) {
		mClosingBalance = closingBalance;
	}

	public void setNumberOfTransactions(int numberOfTransactions) {
		mNumberOfTransactions = numberOfTransactions;
	}

	public void setStatementDate(Date statementDate) {
		mStatementDate = statementDate;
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
