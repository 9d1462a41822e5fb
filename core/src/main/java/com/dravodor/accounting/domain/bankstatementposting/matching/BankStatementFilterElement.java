package com.dravodor.accounting.domain.bankstatementposting.matching;

import java.util.List;

public class BankStatementFilterElement {

	public BankStatementFilterElement(String arg0, BankStatementFilterOperationEnum arg1, List<String> arg2) {
	}

	public String getAttribute() {
		throw new UnsupportedOperationException("BankStatementFilterElement.getAttribute");
	}

	public BankStatementFilterOperationEnum getOperation() {
		throw new UnsupportedOperationException("BankStatementFilterElement.getOperation");
	}

	public String getValue() {
		throw new UnsupportedOperationException("BankStatementFilterElement.getValue");
	}

	public Object getValues() {
		throw new UnsupportedOperationException("BankStatementFilterElement.getValues");
	}
}
