/*
 * Builds criteria that pick stored payment-practice rows by record type, owner object id and,
 * where given, financial period, and passes them to the shared table helper PM to delete rows,
 * read an ordered data set or run a query. Rows read back become objects through
 * buildObjectFromContainer. Two aggregate methods query an account's rows and sum their day
 * counts, weighted values and paid amounts, counting missing values as zero, to form averages.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.persistency.paanalysispaypra.PaanalysispaypraContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Reads and deletes the analysed payments in PAANALYSISPAYPRA_T. */
public class PaAnalysisPaymentPracticePersistencyManager {

	/**
	 * Table helper that every method here uses, bound to the DAO bean name with the no-argument
	 * constructor as its object factory.
	 */
	static final PaAnalysisTables<PaAnalysisPaymentPractice, PaanalysispaypraContainer> PM =
			new PaAnalysisTables<>("paanalysispaypraDao", PaAnalysisPaymentPractice::new);

	/**
	 * Matches PERSONALACCOUNT rows of the account. With a null period no period condition is
	 * added, so rows of every period match. A Junction is returned so that the optional condition
	 * can be appended after it is created.
	 */
	private static Junction ofAccount(PersonalAccount account, FinancialPeriod period) {
		Junction filter = Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("oidpersonalacc", account.getObjectid()));
		if (period != null) {
			filter.add(Restrictions.eq("oidfinancialperiod", period.getObjectid()));
		}
		return filter;
	}

	/**
	 * Matches association rows of one period. Unlike ofAccount, the period is always part of the
	 * filter, so a null period fails at getObjectid with a NullPointerException.
	 */
	private static Criterion ofAssociation(PersonalAccountAssociation association, FinancialPeriod period) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PAASSOCIATION.persistentValueAsString()),
				Restrictions.eq("oidpaassociation", association.getObjectid()),
				Restrictions.eq("oidfinancialperiod", period.getObjectid()));
	}

	/**
	 * With a null period, every stored row of the account is deleted, whatever its period.
	 */
	public static void deletePaymentPracticeForPersAcc(PersonalAccount account, FinancialPeriod period) {
		PM.deleteAll(ofAccount(account, period));
	}

	public static void deletePaymentPracticeForPaAssoc(PersonalAccountAssociation association, FinancialPeriod period) {
		PM.deleteAll(ofAssociation(association, period));
	}

	public static PersistencyDataSet getDataSetForPersAcc(PersonalAccount account, FinancialPeriod period) {
		return PM.dataSet(new Order[] { Order.asc("objectid") }, ofAccount(account, period));
	}

	/**
	 * Fills a fresh object from the row container. makeSaveable is called only when readOnly is
	 * false.
	 */
	public static PaAnalysisPaymentPractice buildObjectFromContainer(PaanalysispaypraContainer container, boolean readOnly) {
		PaAnalysisPaymentPractice practice = PM.build(container, new PaAnalysisPaymentPractice());
		if (!readOnly) {
			practice.makeSaveable();
		}
		return practice;
	}

	/** see {@link PaAnalysisData#getAveragePaymentPractice} */
	static int[] getAveragePaymentPractice(PersonalAccount account, FinancialPeriod period) {
		// Slots [0] and [1] are the means of the two day counts over the matching rows. Slots [2]
		// and [3] are the two weighted sums divided by the total paid amount. Each is rounded half
		// up to a whole number. Rows with null values still add to count, and their nulls add
		// zero.
		BigDecimal days1 = BigDecimal.ZERO;
		BigDecimal days2 = BigDecimal.ZERO;
		BigDecimal weighted1 = BigDecimal.ZERO;
		BigDecimal weighted2 = BigDecimal.ZERO;
		BigDecimal paid = BigDecimal.ZERO;
		int count = 0;
		for (PaAnalysisPaymentPractice p : PM.query(null, ofAccount(account, period), new PaAnalysisPaymentPractice[0])) {
			count++;
			days1 = days1.add(nz(p.getNumberOfDays1()));
			days2 = days2.add(nz(p.getNumberOfDays2()));
			weighted1 = weighted1.add(nz(p.getWeightedPA1_BC()));
			weighted2 = weighted2.add(nz(p.getWeightedPA2_BC()));
			paid = paid.add(nz(p.getPaymentAmountBC()));
		}
		// Integer.MIN_VALUE marks a slot that could not be computed: all four keep it when no row
		// matches, and [2] and [3] keep it when the paid amounts sum to zero. Example: days1 of 10
		// and 15 gives 25 / 2 = 12.5, rounded to 13; weighted1 3000 over paid 200 gives 15.
		int[] result = { Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE };
		if (count > 0) {
			BigDecimal n = BigDecimal.valueOf(count);
			result[0] = days1.divide(n, 0, RoundingMode.HALF_UP).intValue();
			result[1] = days2.divide(n, 0, RoundingMode.HALF_UP).intValue();
		}
		if (paid.signum() != 0) {
			result[2] = weighted1.divide(paid, 0, RoundingMode.HALF_UP).intValue();
			result[3] = weighted2.divide(paid, 0, RoundingMode.HALF_UP).intValue();
		}
		return result;
	}

	/**
	 * The days from document date to payment of the account's payments recorded for the year,
	 * weighted by the paid amounts (rounded to one decimal); 0 if none is recorded.
	 */
	public static BigDecimal getWeightedDaysToPayment(PersonalAccount account, FinancialYear year) {
		BigDecimal weighted = BigDecimal.ZERO;
		BigDecimal paid = BigDecimal.ZERO;
		// Filters by financial year instead of period. A null year drops that condition, so the
		// rows of all years are summed.
		Junction filter = Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("oidpersonalacc", account.getObjectid()));
		if (year != null) {
			filter.add(Restrictions.eq("oidfinancialyear", year.getObjectid()));
		}
		for (PaAnalysisPaymentPractice p : PM.query(null, filter, new PaAnalysisPaymentPractice[0])) {
			weighted = weighted.add(nz(p.getWeightedPA1_BC()));
			paid = paid.add(nz(p.getPaymentAmountBC()));
		}
		// Example: a weighted sum of 1250 over paid 300 is 4.1666…, rounded half up to one decimal
		// as 4.2. A zero paid total returns 0 instead of dividing.
		return paid.signum() == 0 ? BigDecimal.ZERO : weighted.divide(paid, 1, RoundingMode.HALF_UP);
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}
}
