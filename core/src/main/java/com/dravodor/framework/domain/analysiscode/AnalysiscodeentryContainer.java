/*
 * Stored fields of AnalysisCodeEntry; oidtable is the object id that the table's code query
 * filters on.
 */
package com.dravodor.framework.domain.analysiscode;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ANALYSISCODEENTRY_T. */
public class AnalysiscodeentryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidtable;
	public String code;
	public String text;
}
