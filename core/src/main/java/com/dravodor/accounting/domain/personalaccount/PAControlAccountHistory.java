package com.dravodor.accounting.domain.personalaccount;

import java.util.Date;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;

public class PAControlAccountHistory {

	public Object getControlAccountType() {
		throw new UnsupportedOperationException("PAControlAccountHistory.getControlAccountType");
	}

	public Date getValidUntil() {
		throw new UnsupportedOperationException("PAControlAccountHistory.getValidUntil");
	}

	public NLAccountCompanySetting getNominalAccount() {
		throw new UnsupportedOperationException("PAControlAccountHistory.getNominalAccount");
	}

	public Object getFinancialYear() {
		throw new UnsupportedOperationException("PAControlAccountHistory.getFinancialYear");
	}

	public String getNote() {
		throw new UnsupportedOperationException("PAControlAccountHistory.getNote");
	}
}
