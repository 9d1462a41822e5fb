package com.dravodor.personnel.persistency.global.healthfundtp.assessment;

import com.dravodor.base.persistency.criterion.Order;

public interface IAssessmentDao {
	Object getDataSet(Order[] p0, Object p1);
}
