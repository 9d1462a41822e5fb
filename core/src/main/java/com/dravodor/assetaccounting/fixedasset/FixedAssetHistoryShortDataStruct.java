/*
 * Short data of a history record: its validity bounds as two date strings.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetHistoryShortDataStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String validFromDate;
	public String validToDate;
}
