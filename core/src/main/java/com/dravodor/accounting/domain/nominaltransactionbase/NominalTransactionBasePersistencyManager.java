package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;

public class NominalTransactionBasePersistencyManager {

	public static NominalTransactionBase buildObjectFromContainer(NltransactionContainer nltransactionContainer, Object object, boolean bValue, boolean bValue3) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.buildObjectFromContainer");
	}

	public static long checkReferenceNumberOfInvoice(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.checkReferenceNumberOfInvoice");
	}

	public static void delete(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.delete");
	}

	public static NominalTransactionBase getTransaction(String string) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.getTransaction");
	}

	public static NominalTransactionBase[] getTransactions(FinancialYear financialYear, PersonalAccount personalAccount, Object object, String string, Object object4) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.getTransactions");
	}

	public static String getTransferSessionOID(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.getTransferSessionOID");
	}

	public static void load(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.load");
	}

	public static void save(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NominalTransactionBasePersistencyManager.save");
	}
}
