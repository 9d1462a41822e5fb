/*
 * Holds one preset row with the same three fields as the other preset containers: a company
 * reference, a preset key and a description.
 */
package com.dravodor.personnel.persistency.reports.valuetypedatasheetpre;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of VALUETYPEDATASHEETPRE_T. */
public class ValuetypedatasheetpreContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String presetkey;
	public String description;
}
