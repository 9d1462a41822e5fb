package com.dravodor.personnel.domain.employee.selfservice;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The self-service password entry of an employee (SELFSERVICEPASSWORD_T); it has the employee's
 * object id. Read through {@link ISelfServicePasswordPersistencyManager#getByObjectid(Long)}.
 */
public class SelfServicePassword extends PersistentObject {
	/**
	 * Passed to PersistentObject together with the read-only flag; every instance gets the same
	 * priority.
	 */
	private static final int PRIORITY = 10;

	/** a read-only entry, filled from its row */
	public SelfServicePassword() {
		// There is no writable constructor, so every instance is read-only.
		super(PRIORITY, true);
	}
}
