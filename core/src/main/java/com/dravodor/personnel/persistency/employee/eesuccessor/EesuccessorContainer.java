package com.dravodor.personnel.persistency.employee.eesuccessor;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EESUCCESSOR_T: the employee (oidemployee) is continued by the successor (oidsuccessor).
 */
public class EesuccessorContainer extends PersistencyContainer {

	/**
	 * Keep fixed at 1L; changing it breaks reading previously serialized containers.
	 */
	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidsuccessor;
}
