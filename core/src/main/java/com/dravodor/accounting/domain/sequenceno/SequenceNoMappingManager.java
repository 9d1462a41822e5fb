package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

/**
 * The sequence number ranges of a company: a document type uses its own range, else the range
 * mapped to its document category (SEQNOMAPPING_T).
 */
public class SequenceNoMappingManager {

	private final AccountingCompany mCompany;
	private Map<DocumentCategoryType, SequenceNo> mByCategory;

	public SequenceNoMappingManager(AccountingCompany accountingCompany) {
		mCompany = accountingCompany;
	}

	private void readMappings() {
		if (mByCategory == null) {
			mByCategory = new EnumMap<>(DocumentCategoryType.class);
			ISeqnomappingDao dao = UtilitiesManager.getBean("seqnomappingDao", ISeqnomappingDao.class);
			for (SeqnomappingContainer c : dao.getRows(null, Restrictions.eq("oidcompany", mCompany.getObjectid()))) {
				mByCategory.put(DocumentCategoryType.values()[c.documentcategory], SequenceNoPersistencyManager.getSequenceNo(c.oidsequenceno));
			}
		}
	}

	/** next number of the range; save draws it, reuse takes given back numbers first */
	public String getNextSequenceNumber(SequenceNo sequenceNo, FinancialYear financialYear, Date date, boolean save,
			boolean simulate, boolean reuse) {
		return SequenceNoMapping.drawNumber(sequenceNo, financialYear, date, save && !simulate, reuse);
	}

	public String getNextSequenceNumber(SequenceNo sequenceNo, FinancialYear financialYear, Date date, boolean save, boolean simulate) {
		return getNextSequenceNumber(sequenceNo, financialYear, date, save, simulate, sequenceNo.getWithoutinterrupt());
	}

	public SequenceNo getSequenceNo(DocumentCategoryType documentCategoryType) {
		if (documentCategoryType == null) {
			return null;
		}
		readMappings();
		return mByCategory.get(documentCategoryType);
	}

	/** the range of the document type, or that of its category */
	public SequenceNo getSequenceNo(DocumentType documentType) {
		if (documentType == null) {
			return null;
		}
		if (documentType.getOidSequenceNo() != null) {
			return SequenceNoPersistencyManager.getSequenceNo(documentType.getOidSequenceNo());
		}
		return getSequenceNo(documentType.getDocumentCategory());
	}

	public void giveBackSequenceNumber(FinancialYear financialYear, SequenceNo sequenceNo, String number, Date date) throws com.dravodor.base.exception.BusinessDomainException {
		SequenceNoMapping.giveBackSequenceNumber(financialYear, sequenceNo, number, date);
	}

	/**
	 * Whether at most one transaction (the one checked, already saved when its post condition is
	 * checked) of the company in the financial year uses the number in the same document type (or,
	 * without one, the same document category).
	 */
	public boolean isSequenceNumberUnique(FinancialYear financialYear, Date date, DocumentType documentType,
			DocumentCategoryType documentCategoryType, String number) {
		if (number == null || number.trim().isEmpty()) {
			return true;
		}
		Criterion criterion = Restrictions.and(Restrictions.eq("sequencenumber", number),
				Restrictions.eq("oidcompany", mCompany.getObjectid()));
		if (financialYear != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("oidfinancialyear", financialYear.getObjectid()));
		}
		if (documentType != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("oiddocumenttype", documentType.getObjectid()));
		} else if (documentCategoryType != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("documentcategory", documentCategoryType.persistentValue()));
		}
		return UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class).getRowCount(criterion) <= 1;
	}
}
