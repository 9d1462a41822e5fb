/*
 * Stored fields of AnalysisCodeCategory; categorytype holds an AnalysisCodeCategoryType ordinal,
 * for example 2 for FIXED_ASSETS.
 */
package com.dravodor.framework.domain.analysiscode;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ANALYSISCODECATEGORY_T. */
public class AnalysiscodecategoryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public int categorytype;
}
