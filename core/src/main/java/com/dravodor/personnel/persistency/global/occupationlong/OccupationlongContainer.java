/*
 * A row with three String columns (occupationkey, notuse, occupationnew), each null until set.
 */
package com.dravodor.personnel.persistency.global.occupationlong;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of OCCUPATIONLONG_T. */
public class OccupationlongContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String occupationkey;
	public String notuse;
	public String occupationnew;
}
