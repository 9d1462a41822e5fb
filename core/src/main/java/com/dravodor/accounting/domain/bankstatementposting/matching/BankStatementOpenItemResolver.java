package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;

public class BankStatementOpenItemResolver {

	public OpenItem[] buildAndMergeOpenItems(OpenitemContainer[] arg0, BankStatementEntry arg1) {
		throw new UnsupportedOperationException("BankStatementOpenItemResolver.buildAndMergeOpenItems");
	}
}
