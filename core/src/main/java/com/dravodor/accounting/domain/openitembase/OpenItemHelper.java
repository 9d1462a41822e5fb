package com.dravodor.accounting.domain.openitembase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationRemainderOpenItemData;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Calculations on open items shared by the kinds of open items. */
public class OpenItemHelper {

	/** days from the due date to the reference date (negative when the reference date is earlier); 0 without dates */
	public static int calculateOverdueDays(Date referenceDate, Date dueDate) {
		// Either date missing gives 0, the same as "due today".
		if (referenceDate == null || dueDate == null) {
			return 0;
		}
		// Both dates are set to noon, so a 23- or 25-hour day across a clock change still rounds
		// to a whole day. For example, reference the 31st and due the 28th gives 3; the reverse
		// gives -3.
		long days = Math.round((double) (dayStart(referenceDate) - dayStart(dueDate)) / TimeUnit.DAYS.toMillis(1));
		return (int) days;
	}

	private static long dayStart(Date date) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(date);
		// Noon, not midnight, keeps the rounding away from the day boundary.
		c.set(java.util.Calendar.HOUR_OF_DAY, 12);
		c.set(java.util.Calendar.MINUTE, 0);
		c.set(java.util.Calendar.SECOND, 0);
		c.set(java.util.Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/**
	 * The open amounts of an item lie between zero and its original amounts, in the entered and in
	 * the base currency.
	 */
	public static void checkOpenAmounts(OpenItem openItem) throws BusinessDomainException {
		check(openItem.getOpenAmount(), openItem.getOriginalAmount(), "open amount");
		check(openItem.getBaseOpenAmount(), openItem.getBaseOriginalAmount(), "base open amount");
	}

	private static void check(BigDecimal open, BigDecimal original, String what) throws BusinessDomainException {
		// Missing amounts are not checked.
		if (open == null || original == null) {
			return;
		}
		// Rejects a larger absolute value or an opposite sign; zero on either side passes. For
		// example, original 100 allows 0 to 100, but not 120 or -10.
		if (open.abs().compareTo(original.abs()) > 0 || (open.signum() != 0 && original.signum() != 0 && open.signum() != original.signum())) {
			throw ExceptionMapper.makeDomainException("OpenItem", "OpenItemHelper.checkOpenAmounts", open + "/" + original, 1,
					"The " + what + " of the open item exceeds its original amount");
		}
	}

	/**
	 * A remainder open item for the open amount of the item at the date: same account, numbers,
	 * currency and side; the open amount of the item is left to the caller.
	 */
	public static OpenItem createRemainderOpenItem(OpenItem openItem, Date date, FinancialYear financialYear) throws BusinessDomainException {
		// A null or zero open amount cannot become a remainder and throws.
		if (openItem.getOpenAmount() == null || openItem.getOpenAmount().signum() == 0) {
			throw com.dravodor.accounting.domain.openitem.OpenItemExceptionMapper.makeAmountOfRemainderOpenItemIsZeroDomainException();
		}
		InvoiceAllocationRemainderOpenItemData data = new InvoiceAllocationRemainderOpenItemData();
		data.setPersonalAccount(openItem.getPersonalAccount());
		// Amounts are passed without sign; the side comes from the debit flag.
		data.setAmount(openItem.getOpenAmount().abs());
		data.setBaseAmount(openItem.getBaseOpenAmount() == null ? null : openItem.getBaseOpenAmount().abs());
		data.setCurrency(openItem.getEnteredCurrency());
		data.setConversionRate(openItem.getConversionRate());
		data.setReferenceNumber(openItem.getReferenceNumber());
		data.setSequenceNumber(openItem.getSequenceNumber());
		data.setProcessId(openItem.getProcessID());
		data.setDebit(openItem.getIsDebit());
		data.setInputTax(openItem.getIsInputTax());
		// Every date of the remainder is the given date, so it is due on the day it is created.
		data.setTransactionDate(date);
		data.setDocumentDate(date);
		data.setValueDate(date);
		data.setDueDate(date);
		data.setTaxDate(date);
		data.setFinancialYear(financialYear);
		data.setPaymentType(openItem.getPaymentType());
		data.setAnalysisCodes(openItem.getAnalysisCodes());
		data.setOneOffAccountAddress(openItem.getOneOffAccountAddress());
		return com.dravodor.accounting.domain.invoiceallocation.utils.OpenItemAllocationHelper.createRemainderOpenItem(data);
	}

	/** the amount positive for the debit side, negative for the credit side */
	public static BigDecimal getAmountWithSign(BigDecimal amount, boolean debit) {
		return makeAmountWithSign(amount, debit);
	}

	/** the date an item was paid: the value date of payments and receipts, else the document date */
	public static Date getPaymentDate(boolean isPaymentReceipt, Date valueDate, Date documentDate) {
		// A payment or receipt without a value date falls back to its document date.
		return isPaymentReceipt && valueDate != null ? valueDate : documentDate;
	}

	/** payments and receipts (also reposted ones) as opposed to invoices and credit notes */
	public static boolean isPaymentReceipt(OpenItemType type) {
		// A null type returns false.
		return type == OpenItemType.PAYMENT || type == OpenItemType.RECEIPT || type == OpenItemType.REPOSTED_PAYMENT
				|| type == OpenItemType.REPOSTED_RECEIPT;
	}

	public static BigDecimal makeAmountWithSign(BigDecimal amount, boolean debit) {
		// A null amount becomes zero.
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		// The side alone sets the sign, whatever the input sign: -50 on the debit side gives 50,
		// and 50 on the credit side gives -50.
		return debit ? amount.abs() : amount.abs().negate();
	}
}
