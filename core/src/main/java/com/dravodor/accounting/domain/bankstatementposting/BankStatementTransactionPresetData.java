package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;
import java.util.List;
import java.util.Optional;

public class BankStatementTransactionPresetData {

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetData.getAnalysisCodes");
	}

	public Object getCostUnit() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetData.getCostUnit");
	}

	public Object getCostCentre() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetData.getCostCentre");
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetData.getTaxType");
	}

	public String getTaxCode() {
		throw new UnsupportedOperationException("BankStatementTransactionPresetData.getTaxCode");
	}
}
