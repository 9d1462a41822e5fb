package com.dravodor.accounting.domain.nominaltransactionbase;

public class NLTransactionCorrectionToTransactionPersistencyManager {

	public static NominalTransactionBase getCorrectionToDocument(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("NLTransactionCorrectionToTransactionPersistencyManager.getCorrectionToDocument");
	}
}
