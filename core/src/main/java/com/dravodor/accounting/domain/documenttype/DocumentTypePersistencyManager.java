package com.dravodor.accounting.domain.documenttype;

/** Reads the document types (DOCUMENTTYPE_T). */
public class DocumentTypePersistencyManager {

	/** the document type of the object id (read at once), or null for null */
	public static DocumentType getDocumentType(String objectid) {
		// An empty id counts as no id, like null. Otherwise the row is loaded here, not at the
		// first getter.
		if (objectid == null || objectid.isEmpty()) {
			return null;
		}
		DocumentType type = new DocumentType(objectid);
		type.requireLoaded();
		return type;
	}
}
