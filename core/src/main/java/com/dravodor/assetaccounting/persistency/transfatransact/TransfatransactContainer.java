package com.dravodor.assetaccounting.persistency.transfatransact;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TRANSFATRANSACT_T. */
public class TransfatransactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
