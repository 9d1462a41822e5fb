/*
 * Loads one reporting-service row by object id through a DAO bean looked up on each call and turns
 * it into an immutable PrintService.
 */
package com.dravodor.framework.domain.printservice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.persistency.printservice.IPrintserviceDao;
import com.dravodor.framework.persistency.printservice.PrintserviceContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads reporting services from PRINTSERVICE_T. */
public class PrintServicePersistencyManager {

	/** the reporting service of the object id */
	public static PrintService getPrintService(String objectid) {
		IPrintserviceDao dao = UtilitiesManager.getBean("printserviceDao", IPrintserviceDao.class);
		PrintserviceContainer c = dao.getRowByObjectID(objectid);
		// A missing row becomes a data-not-found exception carrying the object id, so the method
		// never returns null.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		return new PrintService(c.getObjectid(), c.name, c.connectionurl);
	}
}
