package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.extendedquery.AttributeStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes the asset reports filter, sort and total by: number → attribute code (the column of the
 * asset view {@code fa}, or of its area), the attribute's name and type, and the sort order of the filter
 * last given to a report mapper (kept per thread, {@link #setQuerySort}).
 */
public final class FixedAssetReportFilterMapper {

	/** code, name, type; the index is the number the reports use */
	private static final String[][] FIELDS = {
			{ "fa.assettype", "Asset type", "int" }, // 0
			{ "fa.mainsubasset", "Main/sub asset", "int" }, // 1
			{ "fa.code", "Asset number", "String" }, // 2
			{ "fa.acquisitiondate", "Acquisition date", "Date" }, // 3
			{ "fa.commissioningdate", "Commissioning date", "Date" }, // 4
			{ "fa.disposaldate", "Disposal date", "Date" }, // 5
			{ "fa.assetname", "Asset name", "String" }, // 6
			{ "fa.note", "Asset short name", "String" }, // 7
			{ "fa.oidparent", "Asset group", "String" }, // 8
			{ "fa.oidassetaccount", "Asset account", "String" }, // 9
			{ "fa.oidcostcenter", "Cost centre", "String" }, // 10
			{ "fa.oidcostunit", "Cost unit", "String" }, // 11
			{ "fa.oidsupplieraccount", "Supplier", "String" }, // 12
			{ "fa.oidlocation", "Location", "String" }, // 13
			{ "fa.oidproject", "Project", "String" }, // 14
			{ "faa.status", "Status", "int" }, // 15
			{ "faa.deprstartdate", "Depreciation start", "Date" }, // 16
			{ "faa.lifeinmonths", "Useful life in months", "int" }, // 17
			{ "faa.reslifeinmonths", "Residual life in months", "int" }, // 18
			{ "faa.oidaccountgroup", "Account group", "String" }, // 19
			{ "faa.oiddepreciationmethod", "Depreciation method", "String" }, // 20
			{ "faa.oidspecdepreciationmethod", "Special depreciation method", "String" }, // 21
			{ "faa.oidimputedinterestmethod", "Interest method", "String" }, // 22
			{ "faa.acquisitionvalue", "Acquisition value", "BigDecimal" }, // 23
			{ "faa.netbookvalue", "Net book value", "BigDecimal" }, // 24
			{ "faa.accumdeprvalue", "Accumulated depreciation", "BigDecimal" }, // 25
			{ "fa.analysiscode1", "Analysis code 1", "String" }, // 26
			{ "fa.analysiscode2", "Analysis code 2", "String" }, // 27
			{ "fa.analysiscode3", "Analysis code 3", "String" }, // 28
			{ "fa.analysiscode4", "Analysis code 4", "String" }, // 29
			{ "fa.analysiscode5", "Analysis code 5", "String" }, // 30
			{ "fa.analysiscode6", "Analysis code 6", "String" }, // 31
			{ "fa.analysiscode7", "Analysis code 7", "String" }, // 32
			{ "fa.analysiscode8", "Analysis code 8", "String" }, // 33
			{ "fa.analysiscode9", "Analysis code 9", "String" }, // 34
			{ "fa.analysiscode10", "Analysis code 10", "String" }, // 35
			{ "fa.quantity", "Quantity", "BigDecimal" }, // 36
			{ "fa.oidquantityunit", "Quantity unit", "String" }, // 37
			{ "fa.oidperson", "Person responsible", "String" }, // 38
			{ "fa.oidaccvaluationdepr", "Valuation adjustment account", "String" }, // 39
			{ "fa.inventorynumber", "Inventory number", "String" }, // 40
			{ "fa.serialnumber", "Serial number", "String" }, // 41
			{ "fa.inventorydate", "Inventory date", "Date" }, // 42
			{ "faa.lastdeprdate", "Date of last depreciation", "Date" }, // 43
			{ "faa.processingdate", "Processing date", "Date" }, // 44
			{ "fa.validfromdate", "Valid from", "Date" }, // 45
			{ "fa.validtodate", "Valid to", "Date" }, // 46
			{ "fa.oidmainasset", "Main asset", "String" }, // 47
	};

	/**
	 * Kept per thread, so concurrent reports do not see each other's sort. It stays set until the
	 * next setQuerySort on the same thread.
	 */
	private static final ThreadLocal<AttributeStruct[]> SORT = new ThreadLocal<>();

	private FixedAssetReportFilterMapper() {
	}

	/**
	 * The index must be within 0..47, as the table comments number it.
	 */
	public static String getField(int index) {
		return FIELDS[index][0];
	}

	/**
	 * Linear search; returns -1 for a code not in the table.
	 */
	private static int indexOf(String code) {
		for (int i = 0; i < FIELDS.length; i++) {
			if (FIELDS[i][0].equals(code)) {
				return i;
			}
		}
		return -1;
	}

	/** the attribute's name (the company does not rename attributes) */
	public static String getFixedAssetFieldNames(String code, AccountingCompany company) {
		int i = indexOf(code);
		// An unknown code is shown under its own code.
		return i < 0 ? code : FIELDS[i][1];
	}

	public static String getFixedAssetFieldType(String code) {
		int i = indexOf(code);
		// An unknown code is typed as String.
		return i < 0 ? "String" : FIELDS[i][2];
	}

	/** keeps the sort attributes of the filter the report mapper reads now */
	public static void setQuerySort(AttributeStruct[] sortSeq) {
		SORT.set(sortSeq);
	}

	/** the order of the sort attributes last given (asset number last, for a stable order) */
	public static Order[] fillQuerySort() {
		List<Order> result = new ArrayList<>();
		AttributeStruct[] sort = SORT.get();
		if (sort != null) {
			for (AttributeStruct a : sort) {
				int i = indexOf(a.attributeCode);
				// Only known asset ("fa.") attributes become orders, and analysis codes 1–10
				// (indices 26–35) are left out. Area ("faa.") attributes never do.
				if (i >= 0 && a.attributeCode.startsWith("fa.") && (i < 26 || i > 35)) {
					result.add(Order.asc(a.attributeCode));
				}
			}
		}
		// The asset number is always appended as the last key, even when it is already in the
		// sort, so equal keys still come out in a fixed order.
		result.add(Order.asc(getField(2)));
		return result.toArray(new Order[0]);
	}
}
