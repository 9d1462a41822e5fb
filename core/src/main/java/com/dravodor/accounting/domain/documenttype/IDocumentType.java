/*
 * Exposes only the code of a document type; DocumentType implements it.
 */
package com.dravodor.accounting.domain.documenttype;

public interface IDocumentType {

	String getCode();
}
