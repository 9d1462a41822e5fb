package com.dravodor.framework.domain.printdocument;

import java.util.List;

public interface IPrintDocumentPersistencyManager {

	void purgeDuplicatePrintDocuments(PrintDocument arg0);

	void createPrintDocument(PrintDocument arg0);

	void getAllPrintDocuments();

	void getPrintDocumentsByUser(String arg0);

	void getPrintDocumentByUserAndCode(String arg0, String arg1);

	void deletePrintDocument(PrintDocument arg0);

	void getPrintDocumentByObjectId(String arg0);

	void getPrintDocumentsByObjectId(List<String> arg0);

	void deletePrintDocuments(List<PrintDocument> arg0);
}
