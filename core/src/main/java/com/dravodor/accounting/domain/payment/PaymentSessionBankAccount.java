package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.payment.BankAccountModeOfPaymentEnum;
import java.math.BigDecimal;

public class PaymentSessionBankAccount {

	private boolean mIsSplitPayment;

	private int mSortNo;

	private Object mTotalOfPayments;

	public PaymentSessionBankAccount(GeneratePaymentSession arg0, BankAccount arg1, Object arg2) {
	}

	public BankAccount getBankAccount() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getBankAccount");
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.makeSaveable");
	}

	public void setTotalOfPayments(Object arg0) {
		mTotalOfPayments = arg0;
	}

	public BigDecimal getMaxTotalOfPayments() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getMaxTotalOfPayments");
	}

	public void setTotalOfPayments(BigDecimal arg0) {
		mTotalOfPayments = arg0;
	}

	public void addToTotalOfPayments(SplitPayment arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.addToTotalOfPayments");
	}

	public BigDecimal getAmountOfPayment(GeneratePayment arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getAmountOfPayment");
	}

	public BigDecimal getTotalOfPayments() {
		return mTotalOfPayments;
	}

	public BankAccountModeOfPaymentEnum getBankAccountModeOfPayment() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getBankAccountModeOfPayment");
	}

	public int getSortNo() {
		return mSortNo;
	}

	public Object getCurrencyOfOpenItems() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getCurrencyOfOpenItems");
	}

	public void setIsSplitPayment(boolean arg0) {
		mIsSplitPayment = arg0;
	}

	public void calculateStatistics() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.calculateStatistics");
	}

	public void removeFromTotalOfPayments(FinancePayment arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.removeFromTotalOfPayments");
	}

	public void addToTotalOfPayments(FinancePayment arg0) {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.addToTotalOfPayments");
	}

	public static boolean isSplitPayment() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.isSplitPayment");
	}

	public static BigDecimal getCurrentBankBalance() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getCurrentBankBalance");
	}

	public static BigDecimal getTotalOfNonPostedPaymentRuns() {
		throw new UnsupportedOperationException("PaymentSessionBankAccount.getTotalOfNonPostedPaymentRuns");
	}

	public void setSortNo(int arg0) {
		mSortNo = arg0;
	}
}
