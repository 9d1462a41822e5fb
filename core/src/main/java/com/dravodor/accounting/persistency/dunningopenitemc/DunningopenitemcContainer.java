package com.dravodor.accounting.persistency.dunningopenitemc;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class DunningopenitemcContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
