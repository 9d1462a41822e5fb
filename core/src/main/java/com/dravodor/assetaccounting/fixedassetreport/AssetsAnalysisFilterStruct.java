/*
 * Assets-analysis filter: only a flag for including grants.
 */
package com.dravodor.assetaccounting.fixedassetreport;

/** IDL struct */
public class AssetsAnalysisFilterStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public boolean withGrants;
}
