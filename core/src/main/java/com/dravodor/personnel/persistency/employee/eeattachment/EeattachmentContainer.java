/*
 * Holds one EEAttachment row: only the oidemployee and oidvaluetype references, both null until
 * set.
 */
package com.dravodor.personnel.persistency.employee.eeattachment;

import com.branerix.igf.core.persistency.PersistencyContainer;


/**
 * Row of EEATTACHMENT_T: one EEAttachment.
 */
public class EeattachmentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oidvaluetype;
}
