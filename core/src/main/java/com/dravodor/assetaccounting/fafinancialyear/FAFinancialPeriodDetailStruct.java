/*
 * One depreciation area's reference and closed flag, held as an entry of a period's detail array.
 */
package com.dravodor.assetaccounting.fafinancialyear;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;

/** IDL struct */
public class FAFinancialPeriodDetailStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public DepreciationAreaShortStruct areaShort;
	public boolean deprAreaClosed;
}
