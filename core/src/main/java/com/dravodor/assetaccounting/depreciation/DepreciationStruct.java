/*
 * Serializable struct combining a depreciation area with an optional asset financial year and an
 * optional period, each wrapped in its own union type.
 */
package com.dravodor.assetaccounting.depreciation;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.fafinancialyear.optFAFinancialPeriod;
import com.dravodor.assetaccounting.fafinancialyear.optFAFinancialYearShort;

/** IDL struct */
public class DepreciationStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public DepreciationAreaShortStruct area;
	public optFAFinancialYearShort faFinancialYear;
	public optFAFinancialPeriod faPeriod;
}
