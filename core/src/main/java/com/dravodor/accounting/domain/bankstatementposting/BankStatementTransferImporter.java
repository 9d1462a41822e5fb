package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.base.exception.BusinessDomainException;

/** Reads the lines of an imported bank statement one after the other. */
public interface BankStatementTransferImporter {

	void startImport(byte[] data, int statementNo);

	boolean hasNext();

	/**
	 * Only getNext declares BusinessDomainException, the error for a line that cannot be read into
	 * fields.
	 */
	TransferDetails getNext() throws BusinessDomainException;

	void endImport();

	int getStatementCount();
}
