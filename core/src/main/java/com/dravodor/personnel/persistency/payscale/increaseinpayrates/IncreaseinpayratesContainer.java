package com.dravodor.personnel.persistency.payscale.increaseinpayrates;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of INCREASEINPAYRATES_T: the pay rate increases of a pay scale (optionally of one pay scale group). */
public class IncreaseinpayratesContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpayscale;
	/**
	 * Optional, as the class comment states; without it, the increase covers the whole pay scale.
	 */
	public String oidpayscalegroup;
}
