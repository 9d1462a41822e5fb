package com.dravodor.assetaccounting.domain;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.Currency;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.lang.reflect.Field;
import java.util.function.Function;

/**
 * Load, save, delete and query of one kind of asset accounting object over its row container (those of
 * {@link DomainPersistencyManager}, and more). The columns are copied by {@link DomainRows}, the
 * referenced business objects read back through {@link AssetRefs}. A column {@code kind} holds the
 * object's class name (for kinds that share one table); the factory builds the read-only object of a row.
 */
public class AssetPersistencyManager<O extends PersistentObject, C extends PersistencyContainer> extends DomainPersistencyManager<O, C> {

	public AssetPersistencyManager(String daoBean, Function<C, O> readOnlyFactory) {
		super(daoBean, readOnlyFactory);
	}

	/**
	 * The current session's user code, handed to the data access object with each delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** deletes all rows the criterion selects */
	public void deleteWhere(Criterion criterion) {
		// All matching rows are read first, then each is deleted by object id and the version read
		// here; an error stops the loop after the rows already deleted.
		C[] rows = rows(null, criterion);
		for (C row : rows) {
			try {
				dao().delete(user(), row.getObjectid(), row.getVersion());
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	public C[] rows(Order[] order, Criterion criterion) {
		try {
			return dao().getRows(order, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the read-only object of the row with the object id, null if there is none */
	public O get(String objectid) {
		if (objectid == null) {
			return null;
		}
		C row;
		try {
			row = dao().getRowByObjectID(objectid);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return row == null ? null : build(row);
	}

	public int count(Criterion criterion) {
		// The row count is narrowed from long to int.
		return (int) dao().getRowCount(criterion);
	}

	@Override
	public void fill(O object, C container) {
		// A reference typed as the ICurrency interface is resolved as Currency, because AssetRefs
		// needs a concrete class with a persistency manager or an object id constructor.
		DomainRows.fill(object, container, (type, oid) -> AssetRefs.byOid((Class<?>) (type == ICurrency.class ? Currency.class : type), oid));
	}

	@Override
	public void fillContainer(C container, O object) {
		DomainRows.fillContainer(container, object);
		// Only containers with a public field kind get the class name; others are left as they
		// are.
		Field kind = field(container.getClass(), "kind");
		try {
			if (kind != null) {
				kind.set(container, object.getClass().getSimpleName());
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** copies the stored values of one object into another (a new one: object id and version stay its own) */
	public void fillContainerCopy(O from, O to) {
		// A fresh container serves as the carrier between the two objects.
		C container = dao().getInitializedInstance();
		fillContainer(container, from);
		String objectid = to.getObjectid();
		int version = to.getVersion();
		// fill may also take object id and version from the container; both are put back
		// afterwards so the target stays a distinct row.
		fill(to, container);
		to.setObjectid(objectid);
		to.setVersion(version);
	}

	/** the class name a row was saved from (column kind), or null */
	public static String kindOf(PersistencyContainer container) {
		Field kind = field(container.getClass(), "kind");
		try {
			return kind == null ? null : (String) kind.get(container);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * getField sees public fields only (inherited ones included); null when there is none.
	 */
	private static Field field(Class<?> type, String name) {
		try {
			return type.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}
}
