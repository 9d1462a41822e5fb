package com.dravodor.framework.domain.setting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * The DAO members every {@code IXxxDao} of the framework, asset accounting and costing domain
 * offers (served by the generic DAO, see com.dravodor.dao.DaoFactoryBean).
 */
public interface IDomainDao<C extends PersistencyContainer> {

	/**
	 * The fresh container that save fills before insert or update.
	 */
	C getInitializedInstance();

	C insert(String user, C container);

	C update(String user, C container);

	/**
	 * Takes the version the object holds, together with its id.
	 */
	void delete(String user, String objectid, int version);

	C getRowByObjectID(String objectid);

	/**
	 * The system options managers pass null for both order and criterion.
	 */
	C[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);

	boolean exists(Criterion criterion);
}
