package com.dravodor.accounting.persistency.paanalysispaypra;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class PaanalysispaypraContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
