package com.dravodor.accounting.domain.ecsaleslistcorrection;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.ecsaleslist.ECSalesList;

public class ECSalesListCorrection {

	public ECSalesList getECSalesList() {
		throw new UnsupportedOperationException("ECSalesListCorrection.getECSalesList");
	}

	public AccountingCompany getCompany() {
		throw new UnsupportedOperationException("ECSalesListCorrection.getCompany");
	}

	public ECSalesListCorrectionEntry[] getReportedCorrectionEntries() {
		throw new UnsupportedOperationException("ECSalesListCorrection.getReportedCorrectionEntries");
	}

	public String getNote() {
		throw new UnsupportedOperationException("ECSalesListCorrection.getNote");
	}
}
