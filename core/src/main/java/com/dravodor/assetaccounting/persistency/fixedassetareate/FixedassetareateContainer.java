package com.dravodor.assetaccounting.persistency.fixedassetareate;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSETAREATE_T. */
public class FixedassetareateContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
