package com.dravodor.framework.persistency.printservice;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PRINTSERVICE_T: a reporting service that receives report rows in a database. */
public class PrintserviceContainer extends PersistencyContainer {
	public String name;
	/** JDBC URL of the target database; empty for the program's own database */
	public String connectionurl;
}
