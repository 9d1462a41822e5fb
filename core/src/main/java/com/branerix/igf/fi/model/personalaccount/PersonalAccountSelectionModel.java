package com.branerix.igf.fi.model.personalaccount;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.List;
import com.dravodor.accounting.domain.personalaccount.OnlyWhenDebCredBalanceType;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountZeroBalanceType;
import com.branerix.igf.ca.model.basictypes.YesNoType;

public class PersonalAccountSelectionModel {

	private Optional<Object> mNumberAtPartners;

	private CurrencyModel mAnalysisCodesPA;

	private Optional<Object> mStateTo;

	private Optional<Object> mStateFrom;

	private Optional<Object> mZipCodeTo;

	private Optional<Object> mZipCoderFrom;

	private Optional<Object> mShortAddressTo;

	private Optional<Object> mShortAddressFrom;

	private Optional<Object> mAccountTo;

	private Optional<Object> mAccountFrom;

	private Object mCountries;

	private Object mAccountingClerks;

	private List<BankAddressModel> mPersonalAccounts;

	private Object mIsGroupAccounts;

	private Optional<YesNoType> mPaymentStop;

	private OnlyWhenDebCredBalanceType mOnlyWhenDebCredBalance;

	private PersonalAccountZeroBalanceType mZeroBalanceAccounts;

	private Optional<Object> mModeOfPayment;

	public void setModeOfPayment(Optional<Object> arg0) {
		mModeOfPayment = arg0;
	}

	public void setZeroBalanceAccounts(PersonalAccountZeroBalanceType arg0) {
		mZeroBalanceAccounts = arg0;
	}

	public void setOnlyWhenDebCredBalance(OnlyWhenDebCredBalanceType arg0) {
		mOnlyWhenDebCredBalance = arg0;
	}

	public void setPaymentStop(Optional<YesNoType> arg0) {
		mPaymentStop = arg0;
	}

	public void setIsGroupAccounts(Object arg0) {
		mIsGroupAccounts = arg0;
	}

	public void setPersonalAccounts(List<BankAddressModel> arg0) {
		mPersonalAccounts = arg0;
	}

	public void setAccountingClerks(Object arg0) {
		mAccountingClerks = arg0;
	}

	public void setCountries(Object arg0) {
		mCountries = arg0;
	}

	public void setAccountFrom(Optional<Object> arg0) {
		mAccountFrom = arg0;
	}

	public void setAccountTo(Optional<Object> arg0) {
		mAccountTo = arg0;
	}

	public void setShortAddressFrom(Optional<Object> arg0) {
		mShortAddressFrom = arg0;
	}

	public void setShortAddressTo(Optional<Object> arg0) {
		mShortAddressTo = arg0;
	}

	public void setZipCoderFrom(Optional<Object> arg0) {
		mZipCoderFrom = arg0;
	}

	public void setZipCodeTo(Optional<Object> arg0) {
		mZipCodeTo = arg0;
	}

	public void setStateFrom(Optional<Object> arg0) {
		mStateFrom = arg0;
	}

	public void setStateTo(Optional<Object> arg0) {
		mStateTo = arg0;
	}

	public void setAnalysisCodesPA(CurrencyModel arg0) {
		mAnalysisCodesPA = arg0;
	}

	public void setNumberAtPartners(Optional<Object> arg0) {
		mNumberAtPartners = arg0;
	}
}
