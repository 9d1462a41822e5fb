package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class NLAccountOpenItemPersistencyManager {

	public static void updateDocumentCategory(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateDocumentCategory");
	}

	public static void updateDocumentDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateDocumentDate");
	}

	public static void updateDocumentType(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateDocumentType");
	}

	public static void updateFinancialYear(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateFinancialYear");
	}

	public static void updateProcessId(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateProcessId");
	}

	public static void updateReferenceNumber(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateReferenceNumber");
	}

	public static void updateSequenceNumber(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateSequenceNumber");
	}

	public static void updateTransactionDate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.updateTransactionDate");
	}

	public static void load(NLAccountOpenItem item) {
		throw new UnsupportedOperationException("NLAccountOpenItemPersistencyManager.load");
	}
}
