/*
 * Declares access to EEPENSIONSCHEME_T rows through EepensionschemeContainer and primitive
 * results. The four methods that change data take the acting user, and reads go by objectid or
 * Criterion. The Criterion delete, count and exists work without fetching containers.
 */
package com.dravodor.personnel.persistency.employee.eepensionscheme;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPENSIONSCHEME_T (bean {@code eepensionschemeDao}), served by the generic DAO.
 */
public interface IEepensionschemeDao {

	EepensionschemeContainer getInitializedInstance();
	EepensionschemeContainer insert(String user, EepensionschemeContainer container);
	EepensionschemeContainer update(String user, EepensionschemeContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EepensionschemeContainer getRowByObjectID(String objectid);
	EepensionschemeContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
