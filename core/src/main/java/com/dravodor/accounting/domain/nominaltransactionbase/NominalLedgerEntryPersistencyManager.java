package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoicePayableTransaction;
import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import java.util.Date;

public class NominalLedgerEntryPersistencyManager {

	public static NominalLedgerEntry buildObjectFromContainer(NlentryContainer nlentryContainer, NominalTransactionBase nominalTransactionBase, boolean bValue) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.buildObjectFromContainer");
	}

	public static void delete(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.delete");
	}

	public static PersistencyDataSet getDataSetNLEntries(Object object, Junction junction) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.getDataSetNLEntries");
	}

	public static NominalLedgerEntry[] getEntries(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.getEntries");
	}

	public static NominalLedgerEntry getNominalLedgerEntry(Object object) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.getNominalLedgerEntry");
	}

	public static NominalLedgerEntry getNominalLedgerEntry(String string, int iValue) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.getNominalLedgerEntry");
	}

	public static PersonalAccountEntry[] getPersonalAccountEntries(Criterion criterion) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.getPersonalAccountEntries");
	}

	public static void load(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.load");
	}

	public static void save(NominalLedgerEntry nominalLedgerEntry) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.save");
	}

	public static void updateFinancialYear(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateFinancialYear");
	}

	public static void updateIsCancelled(InvoicePayableTransaction invoicePayableTransaction, boolean bValue) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateIsCancelled");
	}

	public static void updateIsJournalized(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateIsJournalized");
	}

	public static void updateIsPostedInvoice(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateIsPostedInvoice");
	}

	public static void updateIsUnfinished(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateIsUnfinished");
	}

	public static void updateNLAccountOpenItem(NominalLedgerEntry nominalLedgerEntry, NLAccountOpenItem nLAccountOpenItem) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateNLAccountOpenItem");
	}

	public static void updatePaymentEffectiveDate(Object object, Date date, Object object2) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updatePaymentEffectiveDate");
	}

	public static void updateProcessId(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateProcessId");
	}

	public static void updateReferenceNumber(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateReferenceNumber");
	}

	public static void updateTaxDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateTaxDate");
	}

	public static void updateTransactionDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalLedgerEntryPersistencyManager.updateTransactionDate");
	}
}
