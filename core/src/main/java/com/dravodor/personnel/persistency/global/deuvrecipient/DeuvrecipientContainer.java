package com.dravodor.personnel.persistency.global.deuvrecipient;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DEUVRECIPIENT_T. */
public class DeuvrecipientContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int: unset reads as 0, never null.
	 */
	public int typeofhealthfund;
	/** the DEUV sender this data receiving office belongs to */
	public String oiddeuvsender;
}
