package com.dravodor.personnel.persistency.aag.aagdsra;

import com.dravodor.base.persistency.criterion.Criterion;

/** Data access to AAGDSRA_T (bean {@code aagdsraDao}), served by the generic DAO. */
public interface IAagdsraDao {
	/**
	 * Deletes by filter rather than by object id and version, so one call can remove many rows.
	 */
	int delete(String user, Criterion criterion);
}
