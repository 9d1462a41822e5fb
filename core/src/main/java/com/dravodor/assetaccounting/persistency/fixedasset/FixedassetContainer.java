package com.dravodor.assetaccounting.persistency.fixedasset;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSET_T. */
public class FixedassetContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
