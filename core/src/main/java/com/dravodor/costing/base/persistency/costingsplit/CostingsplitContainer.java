package com.dravodor.costing.base.persistency.costingsplit;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTINGSPLIT_T. */
public class CostingsplitContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
}
