package com.dravodor.personnel.persistency.global.healthfundtp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to HEALTHFUNDTP_T (bean {@code healthfundtpDao}; {@code healthfundtpallDao} reads HEALTHFUNDALL_V through the period interface). */
public interface IHealthfundtpDao {

	HealthfundtpContainer getInitializedInstance();

	HealthfundtpContainer insert(String user, HealthfundtpContainer container);

	HealthfundtpContainer update(String user, HealthfundtpContainer container);

	/**
	 * Removes by object id, with the version the caller read passed along.
	 */
	void delete(String user, String objectid, int version);

	HealthfundtpContainer getRowByObjectID(String objectid);

	HealthfundtpContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * The count is a long; narrow to int only when it fits.
	 */
	long getRowCount(Criterion criterion);
}
