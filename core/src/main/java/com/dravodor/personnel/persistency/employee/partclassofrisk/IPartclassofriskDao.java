package com.dravodor.personnel.persistency.employee.partclassofrisk;

import com.dravodor.base.persistency.criterion.Criterion;

/** Read access to the view PARTCLASSOFRISK_V (bean {@code partclassofriskDao}). */
public interface IPartclassofriskDao {

	/**
	 * Returns a long, so counts above the int range are not cut off.
	 */
	long getRowCount(Criterion criterion);
}
