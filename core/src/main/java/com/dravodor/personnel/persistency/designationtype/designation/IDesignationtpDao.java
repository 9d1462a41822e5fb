package com.dravodor.personnel.persistency.designationtype.designation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDesignationtpDao {
	DesignationtpContainer[] getRows(Order[] order, Criterion criterion);
}
