/*
 * Serializable record of a financial period: its object reference, its bounds as strings, and
 * per-area details.
 */
package com.dravodor.assetaccounting.fafinancialyear;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FAFinancialPeriodStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String validFrom;
	public String validUntil;
	public FAFinancialPeriodDetailStruct[] periodDetails;
}
