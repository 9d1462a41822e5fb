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
 * session's company, finished, not cancelled and not yet completely allocated; customer or
 * supplier items, or the side (debit, credit) that the entry's direction settles.
 */
public final class BankStatementOpenItemFilterFactory {

	private BankStatementOpenItemFilterFactory() {
	}

	public static Junction createStandardOpenItemFilter(boolean isCustomer, BankStatementPostingSession session) {
		// Unlike the other overload, this selects by customer or supplier item rather than by
		// debit side. It adds no currency, down payment or due date condition.
		return createBaseFilter(session).add(Restrictions.eq("iscustomeritem", BooleanMapper.toString(isCustomer)));
	}

	/** finished, not cancelled, not completely allocated open items of the session's company */
	private static Junction createBaseFilter(BankStatementPostingSession session) {
		// An item passes only if the allocated flag is false and no completion date is set. The
		// company is checked through the item's personal account.
		return Restrictions.conjunction()
				.add(Restrictions.eq("isunfinished", BooleanMapper.toString(false)))
				.add(Restrictions.eq("iscanceled", BooleanMapper.toString(false)))
				.add(Restrictions.eq("isallocated", BooleanMapper.toString(false)))
				.add(Restrictions.isNull("completedallocdate"))
				.add(Subqueries.in("oidpersonalacc", new SubSelect("SELECT objectid FROM PERSONALACCOUNT_T",
						Restrictions.eq("oidcompany", session.getAccountingCompany().getObjectid()))));
	}

	/**
	 * The standard conditions for the items an entry can settle: a payment out (isPayment) settles
	 * credit items, money received settles debit items; further restricted
	 *
	 * @param paymentCurrency     the currency of the entry
	 * @param onlyPaymentCurrency only open items entered in that currency
	 * @param withDownPayments    down payment items too (otherwise left out)
	 * @param onlyDueItems        only items due today or earlier
	 */
	public static Junction createStandardOpenItemFilter(boolean isPayment, ICurrency paymentCurrency,
			boolean onlyPaymentCurrency, boolean withDownPayments, boolean onlyDueItems, BankStatementPostingSession session) {
		Junction filter = createBaseFilter(session).add(Restrictions.eq("isdebit", BooleanMapper.toString(!isPayment)));
		// A null currency adds no condition, even when onlyPaymentCurrency is set.
		if (onlyPaymentCurrency && paymentCurrency != null) {
			filter.add(Restrictions.eq("oidenteredcurrency", paymentCurrency.getObjectid()));
		}
		if (!withDownPayments) {
			filter.add(Restrictions.eq("isdownpayment", BooleanMapper.toString(false)));
		}
		if (onlyDueItems) {
			// The due date is compared with the current instant, not with the start of today.
			filter.add(Restrictions.le("duedate", new Date()));
		}
		return filter;
	}
}
