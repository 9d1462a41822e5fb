package com.dravodor.personnel.persistency.employee.eerelativeallv;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads the view EERELATIVEALL_V (bean {@code eerelativeallvDao}), served by the generic DAO. */
public interface IEerelativeallvDao {

	/**
	 * The only method, so rows of this view cannot be written through this interface.
	 */
	EerelativeallvContainer[] getRows(Order[] order, Criterion criterion);
}
