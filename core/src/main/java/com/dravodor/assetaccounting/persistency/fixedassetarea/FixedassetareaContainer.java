package com.dravodor.assetaccounting.persistency.fixedassetarea;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FIXEDASSETAREA_T. */
public class FixedassetareaContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
