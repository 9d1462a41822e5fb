/*
 * Read-only view of one bank address of a personal account: bank data and account numbers,
 * validity, deviating owner, SEPA mandate and direct-debit details, default flag and currency.
 * PersonalAccount.getBankAddress selects among addresses by validUntil, currency and the default
 * flag.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.interfaces.ICurrency;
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

	ICurrency getCurrency();

	Date getSepaMandateValidUntil();
}
