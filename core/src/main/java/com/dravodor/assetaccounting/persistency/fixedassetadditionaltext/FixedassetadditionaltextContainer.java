/*
 * Holds one free text for an asset: the text itself and the String key of the asset it belongs to.
 */
package com.dravodor.assetaccounting.persistency.fixedassetadditionaltext;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSETADDITIONALTEXT_T: one FixedAssetAdditionalText. */
public class FixedassetadditionaltextContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String text;
	public String oidfixedasset;
}
