package com.dravodor.accounting.persistency.paanalysispayexp;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class PaanalysispayexpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
