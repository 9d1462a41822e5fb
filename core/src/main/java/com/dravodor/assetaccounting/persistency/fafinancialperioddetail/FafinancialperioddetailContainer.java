/*
 * Links one financial period to one depreciation area by their String keys and carries the
 * deprareaclosed value as a String.
 */
package com.dravodor.assetaccounting.persistency.fafinancialperioddetail;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FAFINANCIALPERIODDETAIL_T: one FAFinancialPeriodDetail. */
public class FafinancialperioddetailContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String deprareaclosed;
	public String oidfinancialperiod;
	public String oiddeprarea;
}
