package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import java.util.Date;

/**
 * The numbers drawn from the ranges per financial year (SEQNOCOUNTER_T): a counter row (kind "C")
 * with the last number, and the numbers given back (kind "F") that ranges without interruption
 * hand out again first.
 */
public class SequenceNoMapping {

	private static ISeqnocounterDao dao() {
		return UtilitiesManager.getBean("seqnocounterDao", ISeqnocounterDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static Criterion of(SequenceNo sequenceNo, FinancialYear year, String kind) {
		return Restrictions.and(Restrictions.and(Restrictions.eq("oidsequenceno", sequenceNo.getObjectid()),
				Restrictions.eq("oidfinancialyear", year == null ? null : year.getObjectid())), Restrictions.eq("kind", kind));
	}

	/**
	 * The next number of the range in the year: with reuse the oldest given back number (removed when
	 * drawn), else the number after the last one; save stores the draw.
	 */
	static synchronized String drawNumber(SequenceNo sequenceNo, FinancialYear year, Date date, boolean save, boolean reuse) {
		if (reuse) {
			SeqnocounterContainer[] free = dao().getRows(new Order[] { Order.asc("transactiondate"), Order.asc("seqnumber") },
					of(sequenceNo, year, "F"));
			if (free.length > 0) {
				if (save) {
					dao().delete(user(), free[0].getObjectid(), free[0].getVersion());
				}
				return free[0].seqnumber;
			}
		}
		SeqnocounterContainer[] counters = dao().getRows(null, of(sequenceNo, year, "C"));
		SeqnocounterContainer counter;
		int next;
		if (counters.length == 0) {
			counter = dao().getInitializedInstance();
			counter.oidsequenceno = sequenceNo.getObjectid();
			counter.oidfinancialyear = year == null ? null : year.getObjectid();
			counter.kind = "C";
			next = Math.max(sequenceNo.getStartNumber(), 1);
		} else {
			counter = counters[0];
			next = counter.lastnumber + 1;
		}
		if (save) {
			counter.lastnumber = next;
			counter.transactiondate = date;
			if (counters.length == 0) {
				dao().insert(user(), counter);
			} else {
				dao().update(user(), counter);
			}
		}
		return sequenceNo.format(next);
	}

	/** a drawn number that is no longer used goes back to the range (ranges without interruption only) */
	public static void giveBackSequenceNumber(FinancialYear financialYear, SequenceNo sequenceNo, String number, Date date) throws com.dravodor.base.exception.BusinessDomainException {
		if (sequenceNo == null || number == null || number.trim().isEmpty() || !sequenceNo.getWithoutinterrupt()) {
			return;
		}
		SeqnocounterContainer free = dao().getInitializedInstance();
		free.oidsequenceno = sequenceNo.getObjectid();
		free.oidfinancialyear = financialYear == null ? null : financialYear.getObjectid();
		free.kind = "F";
		free.seqnumber = number;
		free.transactiondate = date;
		dao().insert(user(), free);
	}
}
