package com.dravodor.personnel.persistency.deuv.deuvsending;

import com.branerix.igf.core.persistency.PersistencyContainer;

public class DeuvsendingContainer extends PersistencyContainer {
	public String oidpcompany;
}
