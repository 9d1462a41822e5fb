/*
 * Declares access to EEDISABILITYTP_T rows through the EedisabilitytpContainer type. Insert and
 * update hand back a container of that type, and single-row delete takes the objectid plus the
 * version. The Criterion delete returns an int.
 */
package com.dravodor.personnel.persistency.employee.eedisabilitytp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDISABILITYTP_T (bean {@code eedisabilitytpDao}), served by the generic DAO.
 */
public interface IEedisabilitytpDao {

	EedisabilitytpContainer getInitializedInstance();
	EedisabilitytpContainer insert(String user, EedisabilitytpContainer container);
	EedisabilitytpContainer update(String user, EedisabilitytpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EedisabilitytpContainer getRowByObjectID(String objectid);
	EedisabilitytpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
