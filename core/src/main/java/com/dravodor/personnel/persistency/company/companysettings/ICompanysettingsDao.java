/*
 * Declares access to CompanysettingsContainer rows, which carry the SettingsContainer columns as
 * well, through the operations of ICompanycontactDao.
 */
package com.dravodor.personnel.persistency.company.companysettings;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPANYSETTINGS_T (bean {@code companysettingsDao}). */
public interface ICompanysettingsDao {

	/**
	 * Gives the starting container for a new settings row before insert.
	 */
	CompanysettingsContainer getInitializedInstance();

	CompanysettingsContainer insert(String user, CompanysettingsContainer container);

	CompanysettingsContainer update(String user, CompanysettingsContainer container);

	void delete(String user, String objectid, int version);

	CompanysettingsContainer getRowByObjectID(String objectid);

	CompanysettingsContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
