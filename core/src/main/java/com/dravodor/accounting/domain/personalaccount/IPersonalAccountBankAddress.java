package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.bankaccount.IBankData;
import com.dravodor.framework.paymentbase.SepaDirectDebitTypeEnum;

public interface IPersonalAccountBankAddress {

	IBankData getBankData();

	String getPostChequeAccount();

	String getAccountNumber();

	Date getValidUntil();

	String getDeviatingOwner();

	String getSepaMandate();

	Date getSepaMandateDate();

	SepaDirectDebitTypeEnum getSepaDirectDebitType();

	boolean getOneOffDirectDebit();

	Date getSepaLastUsage();

	boolean getBasicDirectDebit();

	String getCreditorIdentifier();

	boolean getIsDefault();

	CurrencyModel getCurrency();

	Date getSepaMandateValidUntil();
}
