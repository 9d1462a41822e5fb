/*
 * Offers one read only: FSTATEREGCAL_T rows, ordered and filtered, returned as an array.
 */
package com.dravodor.personnel.persistency.global.fstateregcal;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IFstateregcalDao {
	FstateregcalContainer[] getRows(Order[] order, Criterion criterion);
}
