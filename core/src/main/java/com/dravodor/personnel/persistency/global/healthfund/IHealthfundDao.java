package com.dravodor.personnel.persistency.global.healthfund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to HEALTHFUND_T (bean {@code healthfundDao}; {@code healthfundtpallDao} reads HEALTHFUNDALL_V through the period interface). */
public interface IHealthfundDao {

	HealthfundContainer getInitializedInstance();

	HealthfundContainer insert(String user, HealthfundContainer container);

	HealthfundContainer update(String user, HealthfundContainer container);

	/**
	 * The row is named by its object id, and the version the caller read is passed with it.
	 */
	void delete(String user, String objectid, int version);

	HealthfundContainer getRowByObjectID(String objectid);

	HealthfundContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * The count is a long, so results past Integer.MAX_VALUE (2,147,483,647) need no narrowing;
	 * cast to int only when sure it fits.
	 */
	long getRowCount(Criterion criterion);
}
