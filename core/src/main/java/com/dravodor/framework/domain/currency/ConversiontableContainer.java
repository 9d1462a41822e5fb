/*
 * Row holder for ConversionTable, whose code and description ConversionTable.PM loads and saves.
 */
package com.dravodor.framework.domain.currency;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CONVERSIONTABLE_T. */
public class ConversiontableContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String description;
}
