/*
 * Carries the two data columns of an advice posting session row as public fields, beside the
 * inherited container data.
 */
package com.dravodor.accounting.domain.adviceposting;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ADVICEPOSTINGSESSION_T. */
public class AdvicepostingsessionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String advicenumber;
}
