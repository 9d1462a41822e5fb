package com.dravodor.accounting.persistency.persaccasso;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class PersaccassoContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
