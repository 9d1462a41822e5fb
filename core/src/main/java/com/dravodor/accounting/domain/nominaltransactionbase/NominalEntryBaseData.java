package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import java.math.BigDecimal;

/** The stored attributes common to all entries, as read by the persistency manager. */
public class NominalEntryBaseData {
	/**
	 * Public fields filled by the reader; setData copies the analysis code array but takes the
	 * other fields as they are.
	 */
	public NLAccountCompanySetting mAccount;
	public boolean mIsDebit;
	public boolean mIsGross;
	public BigDecimal mQuantity;
	public AccountingCompany mRelatedCompany;
	public String[] mAnalysisCodes;
	public String mDescription;
	public int mEntryNumber;

	public NLAccountCompanySetting getAccount() {
		return mAccount;
	}
}
