package com.dravodor.transfer.domain.accounting.openitem;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;

import java.util.Date;

/**
 * Fills an open item of an imported personal account entry from the open item of the transfer
 * record: term of payment, value and due date, mode of payment, note and payment details. The
 * numbers, dates and amounts of the transaction are taken over by the open item when the
 * transaction is reworked.
 */
public class OIMapper {

	public void fillOpenItem(OpenItem openItem, TransferOpenItem transferOpenItem) throws BusinessDomainException {
		// The open item must already belong to a personal account entry of a transaction; the
		// account and the document date are taken from there.
		NominalTransactionBase transaction = openItem.getPersonalAccountEntry().getTransaction();
		PersonalAccount account = openItem.getPersonalAccountEntry().getPersonalAccount();
		openItem.setPersonalAccount(account);
		openItem.setIsCreatedByTransfer(true);

		// The account's term is the default. A given code replaces it, and an unknown code fails
		// the import.
		ITermOfPayment term = account.getTermOfPayment();
		if (!StringMapper.isNullString(transferOpenItem.getTermOfPaymentID())) {
			term = TermOfPayment.getTermOfPaymentByCode(transferOpenItem.getTermOfPaymentID());
			if (term == null) {
				throw ExceptionMapper.makeApplicationException("Unknown term of payment " + transferOpenItem.getTermOfPaymentID());
			}
		}
		openItem.setTermOfPayment(term);

		// Without a value date, the transaction's document date is used.
		Date valueDate = transferOpenItem.getValueDate() != null ? transferOpenItem.getValueDate() : transaction.getDocumentDate();
		openItem.setValueDate(valueDate);
		Date dueDate = transferOpenItem.getDueDate();
		if (dueDate == null) {
			// A given due date wins. Otherwise the term is applied to the value date; with no term
			// or no value date, the due date is the value date itself.
			dueDate = term != null && valueDate != null ? term.getDueDate(valueDate) : valueDate;
		}
		openItem.setDueDate(dueDate);

		// Mode of payment, note and details only overwrite the open item when they are given.
		if (transferOpenItem.getModeOfPayment() != null) {
			openItem.setPaymentType(transferOpenItem.getModeOfPayment());
		}
		if (!StringMapper.isNullString(transferOpenItem.getNote())) {
			openItem.setNote(transferOpenItem.getNote());
		}
		if (!StringMapper.isNullString(transferOpenItem.getDetails())) {
			openItem.setDirectDebitOrPaymentDetails(transferOpenItem.getDetails());
		}
	}
}
