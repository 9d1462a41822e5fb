/*
 * Holds one index series row: baseforcalc and seriestype as int, with its index values and its
 * names each kept in one String.
 */
package com.dravodor.assetaccounting.persistency.indexseries;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of INDEXSERIES_T: one IndexSeries. */
public class IndexseriesContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public int baseforcalc;
	public String indexvalues;
	public int seriestype;
	public String names;
}
