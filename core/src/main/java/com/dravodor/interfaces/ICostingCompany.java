package com.dravodor.interfaces;

import java.util.Date;

/** A company of cost accounting. */
public interface ICostingCompany {

	String getObjectid();

	/** the consolidation company, or null */
	ICostingCompany getConsolidationCompanyMA();

	/** whether a costing setup is valid at the date */
	boolean hasCostingSetup(Date date);
}
