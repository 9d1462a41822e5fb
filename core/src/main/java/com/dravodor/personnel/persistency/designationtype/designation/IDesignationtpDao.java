/*
 * Declares reading, instance creation, insert and update for DesignationtpContainer rows; both
 * writers take a user string besides the container and return a container.
 */
package com.dravodor.personnel.persistency.designationtype.designation;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDesignationtpDao {
	DesignationtpContainer[] getRows(Order[] order, Criterion criterion);

	DesignationtpContainer getInitializedInstance();

	DesignationtpContainer insert(String user, DesignationtpContainer container);

	DesignationtpContainer update(String user, DesignationtpContainer container);
}
