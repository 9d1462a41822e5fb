package com.dravodor.accounting.domain.batch;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.persistency.PersistentObject;

public class Batch extends PersistentObject {
	static final int PRIORITY = 5;

	private AccountingCompany mCompany;
	private boolean mIsClosed;
	private boolean mIsJournalized;
	private boolean mEmpty;
	private boolean mHasImportedFinalInvoices;
	private CashTransaction mTransaction;


	public Batch() {
		super(PRIORITY);
	}

	public Batch(AccountingCompany accountingCompany, User user, boolean bValue) {
		super(PRIORITY);
		throw new UnsupportedOperationException("Batch.<init>");
	}

	public void addTransaction(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("Batch.addTransaction");
	}

	public void close(boolean bValue) {
		throw new UnsupportedOperationException("Batch.close");
	}

	public void close() {
		throw new UnsupportedOperationException("Batch.close");
	}

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public boolean getIsClosed() {
		return mIsClosed;
	}

	public boolean getIsJournalized() {
		return mIsJournalized;
	}

	public boolean isEmpty() {
		return mEmpty;
	}

	public void journalize() {
		throw new UnsupportedOperationException("Batch.journalize");
	}

	public void removeTransaction(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("Batch.removeTransaction");
	}

	public void setHasImportedFinalInvoices(boolean bValue) {
		mHasImportedFinalInvoices = bValue;
	}

	public void setIsClosed(boolean bValue) {
		mIsClosed = bValue;
	}

	public void setIsJournalized(boolean bValue) {
		mIsJournalized = bValue;
	}

	public void setTransaction(CashTransaction cashTransaction) {
		mTransaction = cashTransaction;
	}
}
