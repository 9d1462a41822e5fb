package com.dravodor.framework.domain.setting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Load, save, delete and query of one kind of business object over its row container, in the way
 * of the persistency managers of the first commit; the columns are copied by {@link DomainRows}
 * (subclasses override {@link #fill} / {@link #fillContainer} for what needs more).
 */
public class DomainPersistencyManager<O extends PersistentObject, C extends PersistencyContainer> {

	private final String mDaoBean;
	private final Function<C, O> mFactory;
	private IDomainDao<C> mDao;
	private org.springframework.context.ApplicationContext mDaoContext;

	public DomainPersistencyManager(String daoBean, Supplier<O> readOnlyFactory) {
		// The row is ignored here, so every row gets the same kind of object from the supplier.
		this(daoBean, row -> readOnlyFactory.get());
	}

	/** the factory builds the read-only object of a row (e.g. of the class a column of the row names) */
	protected DomainPersistencyManager(String daoBean, Function<C, O> readOnlyFactory) {
		mDaoBean = daoBean;
		mFactory = readOnlyFactory;
	}

	/**
	 * Synchronized so that mDao and mDaoContext are always replaced together.
	 */
	@SuppressWarnings("unchecked")
	public synchronized IDomainDao<C> dao() {
		// the DAO of the current context: a context closed and built again (another job in the same JVM) has new DAOs
		org.springframework.context.ApplicationContext context = UtilitiesManager.getApplicationContext();
		if (mDao == null || mDaoContext != context) {
			mDao = context.getBean(mDaoBean, IDomainDao.class);
			mDaoContext = context;
		}
		return mDao;
	}

	public void load(O object) {
		C container;
		try {
			// Runtime errors of the DAO reach the caller as application exceptions. A missing row
			// is reported with the object id.
			container = dao().getRowByObjectID(object.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(object.getObjectid());
		}
		fill(object, container);
	}

	public void save(O object) {
		// Starts from an initialized container. Columns that no field of the object maps to keep
		// the values of that instance.
		C container = dao().getInitializedInstance();
		fillContainer(container, object);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew() picks insert or update. The session's user code goes with either call.
			container = object.isNew() ? dao().insert(user, container) : dao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The id, version, last user and timestamp the DAO returns are copied back, so the next
		// save or delete works with the stored version.
		object.setObjectid(container.getObjectid());
		object.setVersion(container.getVersion());
		object.setLastuser(container.getLastUserid());
		object.setTimestamp(container.getObjectTS());
	}

	public void delete(O object) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), object.getObjectid(),
					object.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects of the rows, read-only, in the given order */
	public O[] query(Order[] order, Criterion criterion, O[] empty) {
		C[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The empty array only gives the element type. copyOf yields an array of exactly
		// rows.length, whose slots the loop fills.
		O[] result = java.util.Arrays.copyOf(empty, rows.length);
		for (int i = 0; i < rows.length; i++) {
			result[i] = build(rows[i]);
		}
		return result;
	}

	/** the read-only object of a row */
	public O build(C row) {
		O object = mFactory.apply(row);
		fill(object, row);
		return object;
	}

	/** the first object of the rows, or null */
	public O queryFirst(Order[] order, Criterion criterion, O[] empty) {
		// All matching rows are read and built; only the first is kept.
		O[] all = query(order, criterion, empty);
		return all.length == 0 ? null : all[0];
	}

	public boolean exists(Criterion criterion) {
		return dao().exists(criterion);
	}

	/**
	 * Subclasses override this and fillContainer for columns that the name rules of DomainRows do
	 * not cover.
	 */
	protected void fill(O object, C container) {
		DomainRows.fill(object, container);
	}

	protected void fillContainer(C container, O object) {
		DomainRows.fillContainer(container, object);
	}
}
