package com.dravodor.assetaccounting.persistency.fasingleposting;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FASINGLEPOSTING_T. */
public interface IFasinglepostingDao extends IDomainDao<FasinglepostingContainer> {

	/** deletes every row the criterion selects, returns their number */
	int delete(String user, Criterion criterion);

	/**
	 * Writes only the named attributes of container into every row the criterion selects.
	 */
	int updateAttributes(FasinglepostingContainer container, String[] attributes, Criterion criterion);
}
