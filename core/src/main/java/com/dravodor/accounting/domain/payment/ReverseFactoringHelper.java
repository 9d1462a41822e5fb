package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.ReverseFactoring;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/** Values of reverse factoring files taken from the payment and its payee. */
public final class ReverseFactoringHelper {

	/**
	 * Static helpers only; the class is not instantiable.
	 */
	private ReverseFactoringHelper() {
	}

	/** the payee's reverse factoring data, or null */
	private static ReverseFactoring getReverseFactoring(GeneratePayment payment) {
		PersonalAccount pa = payment.getPersonalAccount();
		// Only a supplier carries reverse factoring data. Any other personal account, or none,
		// yields null.
		return pa instanceof Supplier ? ((Supplier) pa).getReverseFactoring() : null;
	}

	/** the company's contract number with the factoring company: our number at that supplier */
	public static String getContractNumber(GeneratePayment payment) {
		ReverseFactoring rf = getReverseFactoring(payment);
		Supplier factor = rf == null ? null : rf.getFactoringSupplier();
		// Returns an empty string, never null, when the data, the factoring supplier or its number
		// is missing.
		return factor == null || factor.getOwnNumberAtPartner() == null ? "" : factor.getOwnNumberAtPartner();
	}

	/** the deposit (submission) number: the payment's sequence number, else the run's name */
	public static String getDepositNumber(GeneratePayment payment) {
		String sequenceNumber = payment.getSequenceNumber();
		// A sequence number of only whitespace counts as missing.
		if (sequenceNumber != null && !sequenceNumber.isBlank()) {
			return sequenceNumber;
		}
		// There is no null check here, so the payment must belong to a payment session.
		return payment.getFinancePaymentSession().getName();
	}

	/** the deposit date: the execute date of the payment */
	public static Date getDepositDate(GeneratePayment payment) {
		return payment.getExecuteDate();
	}

	/** the due date of the remittance's open item */
	public static Date getDueDate(GeneratePaymentRemittance remittance) throws BusinessDomainException {
		OpenItem openItem = remittance.getOpenItem();
		// A due date is mandatory: a missing open item or date raises a domain exception instead
		// of writing an empty date. The object id is empty when there is no open item.
		if (openItem == null || openItem.getDueDate() == null) {
			throw ExceptionMapper.makeDomainException("Payment", "ReverseFactoringHelper.getDueDate",
					openItem == null ? "" : openItem.getObjectid(), 1, "The open item of the remittance has no due date.");
		}
		return openItem.getDueDate();
	}
}
