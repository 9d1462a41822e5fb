package com.dravodor.framework.domain.paymentbase;

import java.math.BigDecimal;
import com.branerix.igf.ca.model.currency.CurrencyModel;
import java.util.Date;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.framework.basictypes.addresses.IPostalAddress;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public interface Payment {

	BigDecimal getAmount();

	String getSwift();

	String getBankName();

	String getShortAddressOwner();

	CurrencyModel getCurrency();

	String getBankSortingCode();

	boolean isFinancePayment();

	boolean isUrgentPayment();

	String getBankAccountNumber();

	Object getBankCountry();

	String getObjectid();

	IPostalAddress getPostalAddress();

	String getReferenceNumber();

	boolean isGeneratePayment();

	GeneratePaymentSession getPaymentSession();

	Date getDocumentDate();

	void requireLoaded();

	void protocol(String arg0, Date arg1, Date arg2);

	void protocol(String arg0, boolean arg1, boolean arg2);

	void protocol(String arg0, PersonalAccount arg1, Object arg2);

	void protocol(String arg0, PersonalAccount arg1, PersonalAccount arg2);

	boolean isNew();

	void protocol(String arg0, String arg1, String arg2);

	boolean getTypeOfPayment();

	void setStop(boolean arg0);

	boolean hasBankAccountNumberChanged();

	String getNote();

	String getPostChequeAccount();

	boolean isAdvancePayment();

	String getPaymentNote();

	void protocol(String arg0, NLAccountCompanySetting arg1, NLAccountCompanySetting arg2);

	void protocol(String arg0, NLAccountCompanySetting arg1, Object arg2);
}
