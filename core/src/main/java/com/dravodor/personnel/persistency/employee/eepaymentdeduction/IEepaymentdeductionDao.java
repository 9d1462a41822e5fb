/*
 * Declares access to EEPAYMENTDEDUCTION_T rows. All methods are typed on
 * EepaymentdeductionContainer. Writes and deletes take the acting user first, and reads and counts
 * select by objectid or by Criterion, with an Order array used only by getRows.
 */
package com.dravodor.personnel.persistency.employee.eepaymentdeduction;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPAYMENTDEDUCTION_T (bean {@code eepaymentdeductionDao}), served by the generic DAO.
 */
public interface IEepaymentdeductionDao {

	EepaymentdeductionContainer getInitializedInstance();
	EepaymentdeductionContainer insert(String user, EepaymentdeductionContainer container);
	EepaymentdeductionContainer update(String user, EepaymentdeductionContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EepaymentdeductionContainer getRowByObjectID(String objectid);
	EepaymentdeductionContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
