package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.BankAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntryManager;
import com.dravodor.accounting.nominaltransactionbase.LedgerTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Posts a payment as a cash transaction in the batch: the bank account entry on the payment's own
 * bank account against one personal account entry of the paid (or collected) account. A payment
 * credits the bank account and debits the supplier; a collection the other way round.
 */
public class PaymentPostingCreator {

	private final FinancePayment mPayment;
	private final Batch mBatch;
	private final FinancialYear mFinancialYear;
	private final Date mTransactionDate;

	public PaymentPostingCreator(FinancePayment payment, Batch batch, FinancialYear financialYear, Date transactionDate) {
		mPayment = payment;
		mBatch = batch;
		mFinancialYear = financialYear;
		mTransactionDate = transactionDate;
	}

	public CashTransaction create() throws BusinessDomainException {
		final boolean isPayment = mPayment.getFinancePaymentSession().isPayment();
		// A missing amount posts as zero. The sign is dropped because isPayment alone picks the
		// debit or credit side, so -100 posts as 100.
		final BigDecimal amount = mPayment.getAmount() == null ? BigDecimal.ZERO : mPayment.getAmount().abs();
		// Without a base amount the entered amount is used as the base, as at a rate of 1.
		final BigDecimal baseAmount = mPayment.getBaseAmount() == null ? amount : mPayment.getBaseAmount().abs();

		CashTransaction transaction = new CashTransaction(mBatch);
		transaction.setIsPayment(isPayment);
		transaction.setFinancialYear(mFinancialYear);
		transaction.setTransactionDate(mTransactionDate);
		// Without a document date the transaction date is used.
		transaction.setDocumentDate(mPayment.getDocumentDate() == null ? mTransactionDate : mPayment.getDocumentDate());
		transaction.setForeignCurrencyRateWithoutCheck(null, mPayment.getCurrency(), mPayment.getConversionRate());
		transaction.setReferenceNumber(mPayment.getReferenceNumber());
		transaction.setNote(mPayment.getNote());
		transaction.setLedgerType(LedgerTypeEnum.LTE_PERSONALACCOUNT);

		BankAccount bankAccount = mPayment.getBankAccount();
		BankAccountEntry bankEntry = new BankAccountEntry(transaction);
		bankEntry.setBankAccount(bankAccount);
		// A payment without a bank account fails here with a NullPointerException.
		bankEntry.setAccount(bankAccount.getNominalAccount());
		// The bank side is a debit only for a collection; the personal account entry gets
		// isPayment, so it always takes the other side.
		bankEntry.setIsDebit(!isPayment);
		bankEntry.setEnteredAmount(amount, baseAmount);
		bankEntry.setBaseAmount(baseAmount);
		transaction.addEntry(bankEntry);

		PersonalAccountEntry paEntry = PersonalAccountEntryManager.createPersonalAccountEntry(transaction,
				mPayment.getPersonalAccount(), mPayment.getOneOffAddress(), isPayment, amount,
				mPayment.getReferenceNumber(), mPayment.getTypeOfPayment(), null, false, null, BigDecimal.ZERO);
		// the personal account side takes the base amount of the payment, as the bank side does
		paEntry.setEnteredAmount(amount, baseAmount);
		paEntry.setBaseAmount(baseAmount);
		transaction.addPersonalAccountEntry(paEntry);
		// the payment (receipt) open item takes the data and amounts of the entry, so that it can be allocated at once
		for (com.dravodor.accounting.domain.openitem.OpenItem openItem : paEntry.getOpenItems()) {
			openItem.copyDataFromTransaction();
		}
		paEntry.adjustInvoices();

		// The transaction is added to the batch only after both entries and the open items are
		// done.
		mBatch.addTransaction(transaction);
		// the payment keeps the link to its cash transaction
		mPayment.makeSaveable();
		return transaction;
	}
}
