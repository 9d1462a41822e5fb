package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import java.math.BigDecimal;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.util.Date;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class SplitPayment {

	private ModeOfPayment mTypeOfPayment;

	private Date mDocumentDate;

	private ConversionRate mConversionRate;

	private BigDecimal mBaseAmount;

	private BigDecimal mAmount;

	private PersonalAccount mPersonalAccount;

	public SplitPayment(GeneratePayment arg0) {
	}

	public static void makeSaveable() {
		throw new UnsupportedOperationException("SplitPayment.makeSaveable");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("SplitPayment.destroy");
	}

	public static BankAccount getBankAccount() {
		throw new UnsupportedOperationException("SplitPayment.getBankAccount");
	}

	public static void setBankAccount(BankAccount arg0) {
		throw new UnsupportedOperationException("SplitPayment.setBankAccount");
	}

	public void setPersonalAccount(PersonalAccount arg0) {
		mPersonalAccount = arg0;
	}

	public void setAmount(BigDecimal arg0) {
		mAmount = arg0;
	}

	public void setBaseAmount(BigDecimal arg0) {
		mBaseAmount = arg0;
	}

	public void setConversionRate(ConversionRate arg0) {
		mConversionRate = arg0;
	}

	public void setDocumentDate(Date arg0) {
		mDocumentDate = arg0;
	}

	public void setTypeOfPayment(ModeOfPayment arg0) {
		mTypeOfPayment = arg0;
	}

	public void setWhitelistCheckRequired() {
		throw new UnsupportedOperationException("SplitPayment.setWhitelistCheckRequired");
	}

	public static void post(Batch arg0, FinancialYear arg1, Date arg2) {
		throw new UnsupportedOperationException("SplitPayment.post");
	}
}
