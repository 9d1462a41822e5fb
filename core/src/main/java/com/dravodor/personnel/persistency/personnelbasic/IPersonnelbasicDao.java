/*
 * Only reads PersonnelbasicContainer rows into an array by orders and criterion; no writes are
 * declared.
 */
package com.dravodor.personnel.persistency.personnelbasic;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPersonnelbasicDao {
	PersonnelbasicContainer[] getRows(Order[] order, Criterion criterion);
}
