package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingSession;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BooleanMapper;

import java.util.Date;

/**
 * The conditions every open item must meet to be settled by a bank statement entry: of the
 * session's company, customer items for receipts and supplier items for payments out, finished,
 * not cancelled and not yet completely allocated.
 */
public final class BankStatementOpenItemFilterFactory {

	private BankStatementOpenItemFilterFactory() {
	}

	public static Junction createStandardOpenItemFilter(boolean isCustomer, BankStatementPostingSession session) {
		return Restrictions.conjunction()
				.add(Restrictions.eq("iscustomeritem", BooleanMapper.toString(isCustomer)))
				.add(Restrictions.eq("isunfinished", BooleanMapper.toString(false)))
				.add(Restrictions.eq("iscanceled", BooleanMapper.toString(false)))
				.add(Restrictions.eq("isallocated", BooleanMapper.toString(false)))
				.add(Restrictions.isNull("completedallocdate"))
				.add(Subqueries.in("oidpersonalacc", new SubSelect("SELECT objectid FROM PERSONALACCOUNT_T",
						Restrictions.eq("oidcompany", session.getAccountingCompany().getObjectid()))));
	}

	/**
	 * The standard conditions, further restricted
	 *
	 * @param paymentCurrency     the currency of the entry
	 * @param onlyPaymentCurrency only open items entered in that currency
	 * @param withDownPayments    down payment items too (otherwise left out)
	 * @param onlyDueItems        only items due today or earlier
	 */
	public static Junction createStandardOpenItemFilter(boolean isCustomer, ICurrency paymentCurrency,
			boolean onlyPaymentCurrency, boolean withDownPayments, boolean onlyDueItems, BankStatementPostingSession session) {
		Junction filter = createStandardOpenItemFilter(isCustomer, session);
		if (onlyPaymentCurrency && paymentCurrency != null) {
			filter.add(Restrictions.eq("oidenteredcurrency", paymentCurrency.getObjectid()));
		}
		if (!withDownPayments) {
			filter.add(Restrictions.eq("isdownpayment", BooleanMapper.toString(false)));
		}
		if (onlyDueItems) {
			filter.add(Restrictions.le("duedate", new Date()));
		}
		return filter;
	}
}
