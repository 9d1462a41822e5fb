package com.dravodor.framework.persistency.printservice;

/** Data access to PRINTSERVICE_T (bean {@code printserviceDao}). */
public interface IPrintserviceDao {

	PrintserviceContainer getRowByObjectID(String objectid);
}
