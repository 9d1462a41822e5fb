package com.dravodor.accounting.domain.personalaccount.balance;

import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.balance.Balances;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.Date;

/** Debit and credit totals of the entries of personal accounts (NLENTRY_T) over a span of time. */
public class PersonalAccountBalanceManager {

	/**
	 * The totals of the entries of the accounts in the company, year and span of time.
	 *
	 * @param netAmounts         amounts without tax (base amount less its tax), otherwise gross
	 * @param currency           the currency of {@code currencyType} ENTERED_CURRENCY: only entries in it count
	 * @param currencyType       which amount of an entry is summed: base, entered or a secondary currency
	 * @param year               only entries of this year; null for all years
	 * @param extraFilter        a further condition on the entries, or null
	 * @param oidRelatedCompany  only entries with this related company, or null
	 * @param withOpeningBalance entries of the year before {@code from} count too
	 * @param withoutUnfinished  unfinished (not yet posted) entries are left out
	 */
	public static Balances getBalances(PersonalAccount[] accounts, AccountingCompany company, boolean netAmounts,
			ICurrency currency, FinanceSetup.FinanceCurrencyType currencyType, FinancialYear year, Date from, Date until,
			Criterion extraFilter, String oidRelatedCompany, boolean withOpeningBalance, boolean withoutUnfinished) {
		String[] oids = new String[accounts.length];
		for (int i = 0; i < accounts.length; i++) {
			oids[i] = accounts[i].getObjectid();
		}
		Junction filter = Restrictions.conjunction(Restrictions.in("oidpersonalacc", oids),
				Restrictions.eq("oidcompany", company.getObjectid()));
		if (year != null) {
			filter.add(Restrictions.eq("oidfinancialyear", year.getObjectid()));
		}
		// With the opening balance the lower bound is dropped, so every earlier entry counts: of
		// the year, or of all years when year is null. Example: from in March with until at
		// March's end sums everything up to March's end.
		if (from != null && !withOpeningBalance) {
			filter.add(Restrictions.ge("transactiondate", from));
		}
		if (until != null) {
			filter.add(Restrictions.le("transactiondate", until));
		}
		if (withoutUnfinished) {
			// The flag column holds BooleanMapper's string form, so it is compared with that
			// string and not with a boolean.
			filter.add(Restrictions.eq("isunfinished", BooleanMapper.toString(false)));
		}
		// Only the entered currency is filtered; for base and secondary types the currency
		// argument is ignored.
		if (currencyType == FinanceSetup.FinanceCurrencyType.ENTERED_CURRENCY && currency != null) {
			filter.add(Restrictions.eq("oidenteredcurrency", currency.getObjectid()));
		}
		if (oidRelatedCompany != null) {
			filter.add(Restrictions.eq("oidrelatedcompany", oidRelatedCompany));
		}
		if (extraFilter != null) {
			filter.add(extraFilter);
		}
		NlentryContainer[] entries;
		try {
			// All matching rows are loaded and summed in memory. Runtime failures from the DAO are
			// rethrown as application exceptions.
			entries = UtilitiesManager.getBean("nlentryDao", INlentryDao.class).getRows(null, filter);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;
		for (NlentryContainer entry : entries) {
			BigDecimal amount = amount(entry, currencyType, netAmounts);
			if (entry.debit) {
				debit = debit.add(amount);
			} else {
				credit = credit.add(amount);
			}
		}
		// Gross totals also land in netAmountDebit and netAmountCredit; netAmounts only changes
		// what is summed.
		Balances result = new Balances();
		result.netAmountDebit = debit;
		result.netAmountCredit = credit;
		return result;
	}

	/**
	 * Net applies only to the base amount, and a null type counts as base. Example: base 122 and
	 * tax 22 give 100. A null tax leaves the gross amount, and a null amount counts as 0.
	 */
	private static BigDecimal amount(NlentryContainer entry, FinanceSetup.FinanceCurrencyType type, boolean net) {
		BigDecimal amount;
		switch (type == null ? FinanceSetup.FinanceCurrencyType.BASECURRENCY : type) {
		case ENTERED_CURRENCY:
			amount = entry.enteredamount;
			break;
		case SECONDARY_1_CURRENCY:
			amount = entry.seccurr1amount;
			break;
		case SECONDARY_2_CURRENCY:
			amount = entry.seccurr2amount;
			break;
		case SECONDARY_3_CURRENCY:
			amount = entry.seccurr3amount;
			break;
		case SECONDARY_4_CURRENCY:
			amount = entry.seccur4amount;
			break;
		default:
			amount = entry.baseamount;
			if (net && entry.basetaxtotal != null && amount != null) {
				amount = amount.subtract(entry.basetaxtotal);
			}
		}
		return amount == null ? BigDecimal.ZERO : amount;
	}
}
