/*
 * Full filter of an asset report: company, report type with its own filter, optional financial
 * year, areas, currency, text language, extended filters, sort and group-total attributes, and
 * compaction and history options.
 */
package com.dravodor.assetaccounting.fixedassetreport;

import com.dravodor.assetaccounting.depreciationarea.CurrencyRefStruct;
import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.assetaccounting.fafinancialyear.optFAFinancialYearShort;
import com.dravodor.serverbase.extendedquery.AttributeStruct;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.language.LanguageStruct;

/** IDL struct */
public class FixedAssetReportFilterStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String oidCompany;
	/**
	 * Its discriminator names the report kind; only inventory and assets analysis carry a filter
	 * object.
	 */
	public FixedAssetReportTypeUnion fixedAssetReportType;
	public optFAFinancialYearShort financialYear;
	public DepreciationAreaShortStruct[] areaShortSeq;
	public CurrencyRefStruct currency;
	public LanguageStruct languageForLanguageDependentTexts;
	public ExtendedFilterStruct[] filtersSeq;
	public AttributeStruct[] sortSeq;
	public AttributeStruct[] groupTotalSeq;
	public MainSubCompactedEnum mainSubCompactedType;
	public boolean withHistory;
	public boolean withAdditionalText;
}
