package com.dravodor.personnel.domain.employee.selfservice;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.personnel.persistency.employee.selfservicepassword.SelfservicepasswordContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Stores {@link SelfServicePassword} in SELFSERVICEPASSWORD_T (bean
 * {@code selfServicePasswordPersistencyManager}).
 */
public class SelfServicePasswordPersistencyManager extends DomainPersistencyManager<SelfServicePassword, SelfservicepasswordContainer>
		implements ISelfServicePasswordPersistencyManager {

	/**
	 * Rows come from the bean selfservicepasswordDao, and entries are made by the no-argument,
	 * read-only constructor.
	 */
	public SelfServicePasswordPersistencyManager() {
		super("selfservicepasswordDao", SelfServicePassword::new);
	}

	/** the entry of the (employee's) object id, or null when there is none */
	@Override
	public SelfServicePassword getByObjectid(Long objectid) {
		SelfservicepasswordContainer row;
		try {
			// The id is passed as text, so 42 becomes "42".
			row = dao().getRowByObjectID(String.valueOf(objectid));
		} catch (RuntimeException e) {
			// Only runtime exceptions are mapped, and they reach the caller as application
			// exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row gives null, not the data-not-found exception that
		// TaxPersistencyManager.load throws.
		return row == null ? null : build(row);
	}
}
