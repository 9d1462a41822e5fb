/*
 * A report definition: object reference, code, note and the filter the report uses.
 */
package com.dravodor.assetaccounting.fixedassetreport;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FixedAssetReportStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String code;
	public String note;
	public FixedAssetReportFilterStruct filter;
}
