package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.common.persistency.payment.IPaymentsessionDao;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** Queries over the stored payment sessions (PAYMENTSESSION_T). */
public final class PaymentSessionPersistencyManager {

	private PaymentSessionPersistencyManager() {
	}

	/**
	 * The number of the session among the company's sessions created on its creation day (1 for
	 * the first), three digits with leading zeros; it makes file references of a day unique.
	 */
	public static String getPaymentCountForDate(PaymentSession session) {
		Date created = session.getCreationDate() == null ? new Date() : session.getCreationDate();
		LocalDate day = created.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		Date dayStart = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
		// Counts sessions from local midnight up to and including this session's creation time, so
		// sessions created later that day are not counted.
		Criterion criterion = Restrictions.and(Restrictions.ge("creationdate", dayStart), Restrictions.le("creationdate", created));
		if (session.getCompany() != null) {
			criterion = Restrictions.and(criterion, Restrictions.eq("oidcompany", session.getCompany().getObjectid()));
		}
		long count = UtilitiesManager.getBean("paymentsessionDao", IPaymentsessionDao.class).getRowCount(criterion);
		// A new session is not stored yet, so it adds itself; e.g. two sessions stored earlier
		// that day give "003".
		if (session.isNew()) {
			count++;
		}
		// At least "001"; beyond 999 the number has four digits.
		return String.format("%03d", Math.max(count, 1));
	}
}
