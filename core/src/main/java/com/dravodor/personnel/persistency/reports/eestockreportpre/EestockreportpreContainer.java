/*
 * Holds one preset row: a company reference, a preset key and a description, the same three fields
 * as the other preset containers here.
 */
package com.dravodor.personnel.persistency.reports.eestockreportpre;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of EESTOCKREPORTPRE_T. */
public class EestockreportpreContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String presetkey;
	public String description;
}
