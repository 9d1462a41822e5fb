package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.paanalysis.RecalculationEnum;

public class PaAnalysisPresetData {

	public Company getAccountingCompany() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getAccountingCompany");
	}

	public Object getFinancialYear() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getFinancialYear");
	}

	public Object getFinancialPeriod() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getFinancialPeriod");
	}

	public PersonalAccount[] getCustomers() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getCustomers");
	}

	public PersonalAccount[] getSuppliers() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getSuppliers");
	}

	public PersonalAccountAssociation[] getPaAssociations() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getPaAssociations");
	}

	public RecalculationEnum getRecalculation() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getRecalculation");
	}

	public boolean getInclLockedAccounts() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getInclLockedAccounts");
	}

	public boolean getInclDownPayments() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getInclDownPayments");
	}

	public boolean getInclOverdueInvoices() {
		throw new UnsupportedOperationException("PaAnalysisPresetData.getInclOverdueInvoices");
	}
}
