package com.dravodor.assetaccounting.persistency.transferfixedass;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSFERFIXEDASS_T. */
public class TransferfixedassContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
