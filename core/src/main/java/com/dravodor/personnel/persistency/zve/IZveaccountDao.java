/*
 * Offers only a delete by criterion; it takes a user and returns an int.
 */
package com.dravodor.personnel.persistency.zve;

import com.dravodor.base.persistency.criterion.Criterion;

public interface IZveaccountDao {
	int delete(String user, Criterion criterion);
}
