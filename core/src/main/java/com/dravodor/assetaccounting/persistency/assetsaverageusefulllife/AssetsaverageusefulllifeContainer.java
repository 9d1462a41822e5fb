/*
 * Row type for IAssetsaverageusefulllifeDao that declares no columns of its own, so it carries
 * only what PersistencyContainer holds.
 */
package com.dravodor.assetaccounting.persistency.assetsaverageusefulllife;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ASSETSAVERAGEUSEFULLLIFE_T: one AssetsAverageUsefullLife. */
public class AssetsaverageusefulllifeContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

}
