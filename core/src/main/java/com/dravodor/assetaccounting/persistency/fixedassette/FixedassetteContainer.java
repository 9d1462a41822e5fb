package com.dravodor.assetaccounting.persistency.fixedassette;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSETTE_T. */
public class FixedassetteContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
