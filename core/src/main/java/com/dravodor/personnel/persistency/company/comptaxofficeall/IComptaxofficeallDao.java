/*
 * Offers only a read into a PersistencyDataSet, and its filter must be a Conjunction rather than
 * any Criterion.
 */
package com.dravodor.personnel.persistency.company.comptaxofficeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface IComptaxofficeallDao {
	PersistencyDataSet getDataSet(Order[] order, Conjunction criterion);
}
