package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;

public class PersonalAccountBankAddress implements IPersonalAccountBankAddress {

	private Object mBankAddressType;

	private IBankData mBankData;

	private Date mSepaLastUsage;

	private boolean mOneOffDirectDebit;

	private boolean mBasicDirectDebit;

	private Date mSepaMandateDate;

	private CurrencyModel mCurrency;

	private boolean mIsDefault;

	public PersonalAccountBankAddress(PersonalAccount arg0, boolean arg1) {
	}

	public PersonalAccountBankAddress(String arg0, Object arg1, PersonalAccount arg2) {
	}

	public static boolean getIsOneOffAddress() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getIsOneOffAddress");
	}

	public static void makeSaveable() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.makeSaveable");
	}

	public static void destroy() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.destroy");
	}

	public boolean getIsDefault() {
		return mIsDefault;
	}

	public static void makeReadOnly() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.makeReadOnly");
	}

	public String getAccountNumber() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getAccountNumber");
	}

	public String getDeviatingOwner() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getDeviatingOwner");
	}

	public String getPostChequeAccount() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getPostChequeAccount");
	}

	public CurrencyModel getCurrency() {
		return mCurrency;
	}

	public String getSepaMandate() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getSepaMandate");
	}

	public Date getSepaMandateDate() {
		return mSepaMandateDate;
	}

	public boolean getBasicDirectDebit() {
		return mBasicDirectDebit;
	}

	public boolean getOneOffDirectDebit() {
		return mOneOffDirectDebit;
	}

	public Date getSepaLastUsage() {
		return mSepaLastUsage;
	}

	public Date getSepaMandateValidUntil() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getSepaMandateValidUntil");
	}

	public IBankData getBankData() {
		return mBankData;
	}

	public String getCreditorIdentifier() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getCreditorIdentifier");
	}

	public Date getValidUntil() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getValidUntil");
	}

	public void setIsDefault(boolean arg0) {
		mIsDefault = arg0;
	}

	public void setBasicDirectDebit(boolean arg0) {
		mBasicDirectDebit = arg0;
	}

	public void setOneOffDirectDebit(boolean arg0) {
		mOneOffDirectDebit = arg0;
	}

	public void setBankAddressType(Object arg0) {
		mBankAddressType = arg0;
	}

	public void setBankData(IBankData arg0) {
		mBankData = arg0;
	}

	public void setCurrency(CurrencyModel arg0) {
		mCurrency = arg0;
	}

	public void setSepaMandateDate(Date arg0) {
		mSepaMandateDate = arg0;
	}

	public void setSepaLastUsage(Date arg0) {
		mSepaLastUsage = arg0;
	}

	public SepaDirectDebitTypeEnum getSepaDirectDebitType() {
		throw new UnsupportedOperationException("PersonalAccountBankAddress.getSepaDirectDebitType");
	}
}
