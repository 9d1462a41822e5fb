/*
 * A customer-side invoice or credit note transaction. It requires a customer personal account,
 * reports itself as INVOICE_RECEIVABLE in the sales journal group, and treats a period as closed
 * by the customers flag of the period holding its transaction date. Reversal is two-way.
 * createCancelTransaction builds the reversal through the private copy constructor, links both
 * sides through mReverseTransaction and flags this original as cancelled in the ledger entries.
 * deleteCancelTransaction runs on the reversal and undoes those steps, then destroys the entry's
 * reverse allocation.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.JournalTransactionGroupEnum;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * A sales invoice or credit note (customer side); the twin of {@link InvoicePayableTransaction}.
 * Transitory transactions of a purchase invoice are receivable transactions marked as such.
 */
public class InvoiceReceivableTransaction extends InvoiceTransaction {

	/**
	 * The getter reads this only after requireLoaded; the setter writes it without loading.
	 */
	private InvoiceReceivableTransaction mReverseTransaction;
	/**
	 * The copy constructor carries this flag over, so the reversal of a transitory transaction is
	 * transitory too.
	 */
	private boolean mTransitoryTransaction;

	public InvoiceReceivableTransaction(Batch batch, int transactionPersistencyType) throws BusinessDomainException {
		super(batch, transactionPersistencyType);
	}

	public InvoiceReceivableTransaction(String objectid, int transactionPersistencyType) {
		super(objectid, transactionPersistencyType);
	}

	/** the stored transaction of the known version (read-only until made saveable) */
	public InvoiceReceivableTransaction(String objectid, int version, int transactionPersistencyType) {
		super(objectid, version, transactionPersistencyType);
	}

	public InvoiceReceivableTransaction(String objectid, int version, Batch batch, int transactionPersistencyType) {
		super(objectid, version, batch, transactionPersistencyType);
	}

	/** a transaction read from its row */
	public InvoiceReceivableTransaction(boolean readOnly, int transactionPersistencyType) {
		super(readOnly, transactionPersistencyType);
	}

	private InvoiceReceivableTransaction(InvoiceReceivableTransaction toCancel, CancelData cancelData) throws BusinessDomainException {
		super(toCancel, cancelData);
		// The flag is read through the getter, so the transaction being reversed is loaded first.
		mTransitoryTransaction = toCancel.isTransitoryTransaction();
		// the reversal points back at the invoice it reverses; createCancelTransaction sets the opposite link
		mReverseTransaction = toCancel;
	}

	public InvoiceReceivableTransaction getReverseTransaction() {
		// A transaction built from an id is loaded here before the link is returned.
		requireLoaded();
		return mReverseTransaction;
	}

	/** the reversal of this invoice, or the invoice this reversal reverses (as read by the persistency manager) */
	public void setReverseTransaction(InvoiceReceivableTransaction reverseTransaction) {
		mReverseTransaction = reverseTransaction;
	}

	public void setTransitoryTransaction(boolean transitory) {
		mTransitoryTransaction = transitory;
	}

	public boolean isTransitoryTransaction() {
		requireLoaded();
		return mTransitoryTransaction;
	}

	@Override
	protected void checkPersonalAccountAndVoucherType() throws BusinessDomainException {
		// a sales invoice belongs to a customer
		if (!getPersonalAccountEntry().getPersonalAccount().isCustomer()) {
			throw TransactionExceptionMapper.makePersonalAccountMustBeCustomerDomainException();
		}
	}

	@Override
	public NominalTransactionBase getReverseTransactionBase() {
		return getReverseTransaction();
	}

	@Override
	protected void createCancelTransaction(CancelData cancelData) throws BusinessDomainException {
		// The copy constructor already links the reversal back to this transaction; the next line
		// sets the forward link, so each side points at the other.
		InvoiceReceivableTransaction cancel = new InvoiceReceivableTransaction(this, cancelData);
		mReverseTransaction = cancel;
		// deleteCancelTransaction clears this flag again on the original.
		NominalLedgerEntryPersistencyManager.updateIsCancelled(this, true);
	}

	@Override
	protected void deleteCancelTransaction() throws BusinessDomainException {
		// This only runs on a reversal, where getReverseTransaction returns the original.
		if (!getIsCancelTransaction()) {
			throw ExceptionMapper.makeApplicationException("This isn't a cancel-transaction");
		}
		// Reversals flagged as down payment final invoices are refused.
		if (getIsDownPaymentFinalInvoice()) {
			throw TransactionExceptionMapper.makeCancelledFinalInvoiceCannotBeDeletedDomainException();
		}
		// The original is made saveable before its link and its cancelled flag are cleared,
		// undoing createCancelTransaction step by step.
		getReverseTransaction().makeSaveable();
		getReverseTransaction().mReverseTransaction = null;
		NominalLedgerEntryPersistencyManager.updateIsCancelled(getReverseTransaction(), false);
		// The entry's reverse allocation, if any, is made saveable and then destroyed.
		if (getPersonalAccountEntry().getReverseAllocation() != null) {
			getPersonalAccountEntry().getReverseAllocation().makeSaveable();
			getPersonalAccountEntry().getReverseAllocation().destroy();
		}
	}

	@Override
	public TransactionType getTransactionType() {
		return TransactionType.INVOICE_RECEIVABLE;
	}

	@Override
	public boolean isPeriodClosed() {
		// The transaction date selects the period from the financial year's distribution, and only
		// the customers' closing flag is checked.
		FinancialPeriod period = getFinancialYear().getFinancialPeriodDistribution().getFinancialPeriod(getTransactionDate());
		// a date with no financial period counts as closed
		return period == null || period.getIsCustomersClosed();
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		return JournalTransactionGroupEnum.JTG_SALES;
	}

	@Override
	public com.dravodor.accounting.domain.documenttype.DocumentCategoryType makeDocumentCategory() {
		// Example: a debit personal account entry gives SALESINVOICES, and a credit entry gives
		// SALESCREDITNOTES.
		return InvoiceTransactionHelper.getDocumentCategory(getTransactionType(), getPersonalAccountEntry().getIsDebit());
	}


}
