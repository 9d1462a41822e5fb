/*
 * Short serializable record of a financial year: object reference, code and whether the year is
 * closed.
 */
package com.dravodor.assetaccounting.fafinancialyear;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FAFinancialYearShortStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String code;
	public boolean yearClosed;
}
