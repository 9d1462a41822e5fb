/*
 * Holds one preset row: a company reference, a preset key and a description, field for field like
 * EestockreportpreContainer.
 */
package com.dravodor.personnel.persistency.reports.qualimatrixpre;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of QUALIMATRIXPRE_T. */
public class QualimatrixpreContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String presetkey;
	public String description;
}
