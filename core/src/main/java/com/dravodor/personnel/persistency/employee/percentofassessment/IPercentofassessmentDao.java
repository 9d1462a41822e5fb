/*
 * Declares creating a fresh container, inserting and updating it under a user string, deleting one
 * row by object id and version, and reading one row by object id or several by Order array and
 * Criterion.
 */
package com.dravodor.personnel.persistency.employee.percentofassessment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PERCENTOFASSESSMENT_T (bean {@code percentofassessmentDao}), served by the generic DAO.
 */
public interface IPercentofassessmentDao {

	PercentofassessmentContainer getInitializedInstance();

	PercentofassessmentContainer insert(String user, PercentofassessmentContainer container);

	PercentofassessmentContainer update(String user, PercentofassessmentContainer container);

	void delete(String user, String objectid, int version);

	PercentofassessmentContainer getRowByObjectID(String objectid);

	PercentofassessmentContainer[] getRows(Order[] order, Criterion criterion);
}
