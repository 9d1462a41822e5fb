/*
 * Declares access to CALCULATIONBASIC_T rows. Writes take a user string, delete also an object id
 * and int version, and reads go by object id or by Order and Criterion.
 */
package com.dravodor.personnel.persistency.calculation.calculationbasic;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICalculationbasicDao {
	CalculationbasicContainer getInitializedInstance();

	CalculationbasicContainer insert(String user, CalculationbasicContainer container);

	CalculationbasicContainer update(String user, CalculationbasicContainer container);

	void delete(String user, String objectid, int version);

	CalculationbasicContainer getRowByObjectID(String objectid);

	CalculationbasicContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same arguments as getRows but returns a PersistencyDataSet; this interface offers
	 * no count or exists query.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
