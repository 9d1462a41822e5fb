/*
 * Declares the storage operations for print documents: create, list all or by user, look up by
 * user and code or by object id, delete singly or in batches, and purge duplicates of a given
 * document.
 */
package com.dravodor.framework.domain.printdocument;

import java.util.List;

public interface IPrintDocumentPersistencyManager {

	void purgeDuplicatePrintDocuments(PrintDocument printDocument);

	void createPrintDocument(PrintDocument printDocument);

	List<PrintDocument> getAllPrintDocuments();

	List<PrintDocument> getPrintDocumentsByUser(String userid);

	PrintDocument getPrintDocumentByUserAndCode(String userid, String code);

	void deletePrintDocument(PrintDocument printDocument);

	PrintDocument getPrintDocumentByObjectId(String objectid);

	List<PrintDocument> getPrintDocumentsByObjectId(List<String> objectids);

	void deletePrintDocuments(List<PrintDocument> printDocuments);
}
