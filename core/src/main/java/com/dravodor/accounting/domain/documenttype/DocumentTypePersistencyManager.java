package com.dravodor.accounting.domain.documenttype;

public class DocumentTypePersistencyManager {

	public static IDocumentType getDocumentType(Object object) {
		throw new UnsupportedOperationException("DocumentTypePersistencyManager.getDocumentType");
	}
}
