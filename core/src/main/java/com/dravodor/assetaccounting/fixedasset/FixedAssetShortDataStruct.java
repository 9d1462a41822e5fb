/*
 * Short data of a current asset: its acquisition date and validity bounds, all as strings.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetShortDataStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String acquisitionDate;
	public String validFromDate;
	public String validToDate;
}
