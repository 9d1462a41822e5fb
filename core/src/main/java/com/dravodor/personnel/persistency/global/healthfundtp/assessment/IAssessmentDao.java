/*
 * Declares the operations on ASSESSMENT_T rows held as AssessmentContainer: user-stamped insert,
 * update and delete by object id and version, and ordered, filtered reads as an array or as a
 * PersistencyDataSet. It declares no lookup by object id and no count.
 */
package com.dravodor.personnel.persistency.global.healthfundtp.assessment;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ASSESSMENT_T (bean {@code assessmentDao}). */
public interface IAssessmentDao {

	AssessmentContainer getInitializedInstance();

	AssessmentContainer insert(String user, AssessmentContainer container);

	AssessmentContainer update(String user, AssessmentContainer container);

	void delete(String user, String objectid, int version);

	AssessmentContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
