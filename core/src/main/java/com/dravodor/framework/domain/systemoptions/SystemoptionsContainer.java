/*
 * SYSTEMOPTIONS_T row; faxsoftware holds the FaxSoftware ordinal that SystemOptions keeps in
 * mFaxSoftware.
 */
package com.dravodor.framework.domain.systemoptions;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of SYSTEMOPTIONS_T. */
public class SystemoptionsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public int faxsoftware;
}
