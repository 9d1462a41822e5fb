/*
 * Holds one row whose only own field is the String oidemployee, handled through IAddattachmentDao.
 */
package com.dravodor.personnel.persistency.employee.addattachment;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ADDATTACHMENT_T.
 */
public class AddattachmentContainer extends PersistencyContainer {

	/**
	 * Fixed at 1L, so serialized forms are accepted across changes to the class, and incompatible
	 * field changes surface only when reading.
	 */
	private static final long serialVersionUID = 1L;

	public String oidemployee;
}
