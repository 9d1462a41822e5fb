package com.dravodor.personnel.persistency.employee.insurancedues;

import com.dravodor.base.persistency.criterion.Criterion;

public interface IInsuranceduesDao {

	long getRowCount(Criterion pCriterion0);
}
