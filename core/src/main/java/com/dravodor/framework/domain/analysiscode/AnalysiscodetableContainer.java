/*
 * Stored fields of AnalysisCodeTable; sequenceno orders a category's tables, and oidcategory links
 * each table to its category.
 */
package com.dravodor.framework.domain.analysiscode;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ANALYSISCODETABLE_T. */
public class AnalysiscodetableContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcategory;
	public int sequenceno;
	public String shortname;
}
