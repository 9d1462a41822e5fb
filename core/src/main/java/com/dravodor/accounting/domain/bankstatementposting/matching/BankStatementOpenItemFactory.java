package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import java.util.Date;
import com.dravodor.accounting.domain.openitem.OpenItem;

public class BankStatementOpenItemFactory {

	public void createBankStatementAllocationAmount(OpenItem arg0, Date arg1, BankStatementEntry arg2) {
		throw new UnsupportedOperationException("BankStatementOpenItemFactory.createBankStatementAllocationAmount");
	}

	public void createBankStatementOpenItem(BankStatementEntry arg0, BankStatementAllocationAmount arg1, int arg2, MatchingContext arg3) {
		throw new UnsupportedOperationException("BankStatementOpenItemFactory.createBankStatementOpenItem");
	}
}
