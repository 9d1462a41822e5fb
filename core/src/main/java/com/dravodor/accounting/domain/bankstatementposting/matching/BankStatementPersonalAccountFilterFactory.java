package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.BooleanMapper;

/** The conditions a personal account must meet to be found for a bank statement entry. */
public final class BankStatementPersonalAccountFilterFactory {

	private BankStatementPersonalAccountFilterFactory() {
	}

	/** customers (or suppliers) of the session's company */
	public static Junction createStandardPersonalAccountFilter(boolean isCustomer, BankStatementPostingSession session) {
		// Selects on the iscustomer flag alone. False matches every account of the company not
		// flagged as customer.
		return Restrictions.conjunction()
				.add(Restrictions.eq("oidcompany", session.getAccountingCompany().getObjectid()))
				.add(Restrictions.eq("iscustomer", BooleanMapper.toString(isCustomer)));
	}
}
