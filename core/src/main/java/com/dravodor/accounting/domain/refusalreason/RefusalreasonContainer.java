package com.dravodor.accounting.domain.refusalreason;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of REFUSALREASON_T. */
public class RefusalreasonContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
}
