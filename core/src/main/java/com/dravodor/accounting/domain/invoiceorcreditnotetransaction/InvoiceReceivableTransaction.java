package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.CancelData;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.accounting.domain.batch.Batch;

public class InvoiceReceivableTransaction extends InvoiceTransaction {
	private InvoiceReceivableTransaction mReverseTransaction;
	private boolean mTransitoryTransaction;


	public InvoiceReceivableTransaction(Batch batch, int iValue) {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.<init>");
	}

	public InvoiceReceivableTransaction getReverseTransaction() {
		return mReverseTransaction;
	}

	public boolean isTransitoryTransaction() {
		return mTransitoryTransaction;
	}

	@Override
	protected void checkPersonalAccountAndVoucherType() throws BusinessDomainException {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.checkPersonalAccountAndVoucherType");
	}

	@Override
	public NominalTransactionBase getReverseTransactionBase() {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.getReverseTransactionBase");
	}

	@Override
	protected void createCancelTransaction(CancelData cancelData) throws BusinessDomainException {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.createCancelTransaction");
	}

	@Override
	protected void deleteCancelTransaction() throws BusinessDomainException {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.deleteCancelTransaction");
	}

	@Override
	public JournalTransactionGroupEnum getJournalTransactionGroup() {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.getJournalTransactionGroup");
	}

	@Override
	public boolean isPeriodClosed() {
		throw new UnsupportedOperationException("InvoiceReceivableTransaction.isPeriodClosed");
	}
}
