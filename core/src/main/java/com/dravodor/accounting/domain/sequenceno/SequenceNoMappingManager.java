package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import java.util.Date;

public class SequenceNoMappingManager {

	public SequenceNoMappingManager(AccountingCompany accountingCompany) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.<init>");
	}

	public String getNextSequenceNumber(SequenceNo sequenceNo, FinancialYear financialYear, Date date, boolean bValue, boolean bValue4, boolean bValue5) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.getNextSequenceNumber");
	}

	public String getNextSequenceNumber(SequenceNo sequenceNo, FinancialYear financialYear, Date date, boolean bValue, boolean bValue4) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.getNextSequenceNumber");
	}

	public SequenceNo getSequenceNo(DocumentCategoryType documentCategoryType) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.getSequenceNo");
	}

	public void giveBackSequenceNumber(FinancialYear financialYear, SequenceNo sequenceNo, String string, Date date) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.giveBackSequenceNumber");
	}

	public boolean isSequenceNumberUnique(FinancialYear financialYear, Date date, DocumentType documentType, DocumentCategoryType documentCategoryType, String string) {
		throw new UnsupportedOperationException("SequenceNoMappingManager.isSequenceNumberUnique");
	}
}
