package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.BankStatementData;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import java.math.BigDecimal;
import java.util.Date;

/** Creates and fills the personal account entries of generated transactions. */
public class PersonalAccountEntryManager {

	/**
	 * The personal account entry of a payment or receipt: on the control account of the account
	 * (its down payment control account for a down payment), on the debit side for a payment, with
	 * one open item (payment or receipt) carrying the mode of payment and the bank statement data.
	 * A down payment takes the tax code and the discount amount of its request.
	 */
	public static PersonalAccountEntry createPersonalAccountEntry(CashTransaction cashTransaction, PersonalAccount personalAccount, CustSupAddress custSupAddress, Object object, BigDecimal bigDecimal, String string, ModeOfPayment modeOfPayment, BankStatementData bankStatementData, boolean bValue, TaxCode taxCode, BigDecimal bigDecimal10) throws BusinessDomainException {
		// Only a Boolean TRUE means debit (a payment); null or any other object gives a credit
		// entry (a receipt).
		boolean isDebit = Boolean.TRUE.equals(object);
		PersonalAccountEntry entry = new PersonalAccountEntry(cashTransaction);
		// The tax code and discount amount are passed only for a down payment, so other entries
		// leave them unset. Analysis codes are empty, there is no process id, and the entry is not
		// discountable.
		fillPersonalAccountEntry(entry, personalAccount, custSupAddress, isDebit, bigDecimal, string, new String[0], bValue,
				bValue ? taxCode : null, bValue ? bigDecimal10 : null, null, cashTransaction.getTransactionDate(),
				cashTransaction.getFinancialYear(), false);
		OpenItem openItem = new OpenItem(entry, personalAccount.getAccountingCompany());
		// The open item type follows the side: a debit gives PAYMENT and a credit gives RECEIPT.
		openItem.setOpenItemType(isDebit ? OpenItemType.PAYMENT : OpenItemType.RECEIPT, isDebit);
		openItem.setPaymentType(modeOfPayment);
		openItem.setBankStatementData(bankStatementData);
		openItem.setOneOffAccountAddress(custSupAddress);
		openItem.setNote(string);
		openItem.setIsDownPayment(bValue);
		// The entry always carries exactly this one open item.
		entry.setOpenItems(new OpenItem[] { openItem });
		return entry;
	}

	/**
	 * Fills a personal account entry: account and side, the control account of the account for the
	 * date and year (the down payment control account for a down payment), a one-off address, the
	 * amount, description and analysis codes; a down payment takes the tax code (TaxCode) and the
	 * discount amount (BigDecimal) given; isDiscountable marks the entry as discountable.
	 */
	public static void fillPersonalAccountEntry(PersonalAccountEntry personalAccountEntry, PersonalAccount personalAccount, CustSupAddress custSupAddress, boolean bValue, BigDecimal bigDecimal, String string, String[] string6, boolean bValue7, Object object, Object object9, Object object10, Date date, FinancialYear financialYear, boolean bValue13) throws BusinessDomainException {
		PersonalAccountEntry entry = personalAccountEntry;
		entry.setPersonalAccount(personalAccount, bValue);
		// The down payment flag (bValue7), not the side, picks between the control account and the
		// down payment control account.
		entry.setAccount(personalAccount.getControlAccount(bValue7, date, financialYear));
		if (custSupAddress != null) {
			entry.setOneOffAccountAddress(custSupAddress, false);
		}
		entry.setEnteredAmount(bigDecimal);
		entry.setDescription(string);
		// Null analysis codes are stored as an empty array.
		entry.setAnalysisCodes(string6 == null ? new String[0] : string6);
		entry.setIsDownPayment(bValue7);
		// These three values are typed Object. Only a value of the expected type is applied; null
		// or another type leaves the entry's current value untouched.
		if (object instanceof TaxCode) {
			entry.setDownPaymentTaxCode((TaxCode) object);
		}
		if (object9 instanceof BigDecimal) {
			entry.setDownPaymentDiscountAmount((BigDecimal) object9);
		}
		if (object10 instanceof String) {
			entry.setProcessId((String) object10);
		}
		entry.setIsDiscountable(bValue13);
	}
}
