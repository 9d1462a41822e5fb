/*
 * Turns a document type into an Optional client model. It resolves a model back to the stored
 * document type through DocumentTypePersistencyManager, using its object id.
 */
package com.dravodor.accounting.servantimpl.documenttype;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.documenttype.DocumentTypeModel;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.documenttype.DocumentTypePersistencyManager;
import com.dravodor.accounting.domain.documenttype.IDocumentType;

import java.util.Optional;

/** Maps document types to the client's model and back. */
public class DocumentTypeMapper {

	private static final DocumentTypeMapper INSTANCE = new DocumentTypeMapper();

	public static DocumentTypeMapper getInstance() {
		return INSTANCE;
	}

	/** A setup without this document type gives an empty Optional. */
	public Optional<DocumentTypeModel> toModel(IDocumentType documentType) {
		if (documentType == null) {
			return Optional.empty();
		}
		DocumentTypeModel model = new DocumentTypeModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(documentType));
		model.setCode(documentType.getCode());
		// Only the DocumentType class supplies a description; other IDocumentType implementations
		// give a model without it.
		if (documentType instanceof DocumentType) {
			model.setDescription(((DocumentType) documentType).getDescription());
		}
		return Optional.of(model);
	}

	public DocumentType toBO(Optional<DocumentTypeModel> model) {
		// A null or empty Optional, or a model without an identifier, resolves to null instead of
		// a lookup.
		if (model == null || !model.isPresent() || model.get().getObjectIdentifier() == null) {
			return null;
		}
		return DocumentTypePersistencyManager.getDocumentType(model.get().getObjectIdentifier().getObjectID());
	}
}
