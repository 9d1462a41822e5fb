/*
 * Data access for NL account open item rows, with an update of chosen columns only.
 */
package com.dravodor.accounting.domain.nlaccountopenitem;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLACCOUNTOPENITEM_T. */
public interface INlaccountopenitemDao extends IDomainDao<NlaccountopenitemContainer> {

	/**
	 * Writes only the named attributes of the container to the rows the criterion selects.
	 */
	int updateAttributes(NlaccountopenitemContainer container, String[] attributes, Criterion criterion);
}
