package com.dravodor.accounting.domain.bankstatementidentification;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class BankStatementIdentification {

	public boolean isAllCustomers() {
		throw new UnsupportedOperationException("BankStatementIdentification.isAllCustomers");
	}

	public boolean isAllSuppliers() {
		throw new UnsupportedOperationException("BankStatementIdentification.isAllSuppliers");
	}

	public void isBesrCustomer() {
		throw new UnsupportedOperationException("BankStatementIdentification.isBesrCustomer");
	}

	public BankStatementOpenItemIdentification[] getOpenItemIdentifications() {
		throw new UnsupportedOperationException("BankStatementIdentification.getOpenItemIdentifications");
	}

	public void getIdentificationFields() {
		throw new UnsupportedOperationException("BankStatementIdentification.getIdentificationFields");
	}

	public BankStatementAllocationTypeEnum getAllocationType() {
		throw new UnsupportedOperationException("BankStatementIdentification.getAllocationType");
	}

	public NLAccountCompanySetting getNominalAccount() {
		throw new UnsupportedOperationException("BankStatementIdentification.getNominalAccount");
	}

	public TransactionPreset getTransactionPreset() {
		throw new UnsupportedOperationException("BankStatementIdentification.getTransactionPreset");
	}

	public PersonalAccount getPersonalAccount() {
		throw new UnsupportedOperationException("BankStatementIdentification.getPersonalAccount");
	}
}
