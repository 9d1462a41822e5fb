/*
 * Extends the domain persistency manager for one payment-analysis table with three operations:
 * fetching an ordered, filtered data set, bulk-deleting by criterion, and filling a given object
 * from a row container. The first two look up the table's DAO bean by name on each call. They turn
 * any runtime exception into an application exception.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.function.Supplier;

/** Load, save and bulk delete of the rows of one payment analysis table. */
class PaAnalysisTables<O extends PersistentObject, C extends PersistencyContainer> extends DomainPersistencyManager<O, C> {

	/**
	 * Bean name kept for the DAO lookup that tableDao does on each call.
	 */
	private final String mDaoBean;

	PaAnalysisTables(String daoBean, Supplier<O> readOnlyFactory) {
		super(daoBean, readOnlyFactory);
		mDaoBean = daoBean;
	}

	@SuppressWarnings("unchecked")
	IPaAnalysisDao<C> tableDao() {
		// The bean is requested as the raw IPaAnalysisDao type and used with the container type C,
		// which is why the unchecked warning is suppressed.
		return UtilitiesManager.getBean(mDaoBean, IPaAnalysisDao.class);
	}

	PersistencyDataSet dataSet(Order[] order, Criterion criterion) {
		try {
			return tableDao().getDataSet(order, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	void deleteAll(Criterion criterion) {
		try {
			// The current session's user code is passed along with the delete, so this needs an
			// active session context.
			tableDao().delete(SessionContext.getInstance().getSession().getUserCode(), criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the object of a row, read-only */
	O build(C container, O object) {
		// Fills the object the caller passes in instead of creating one, so the caller decides
		// which instance is returned.
		fill(object, container);
		return object;
	}
}
