/*
 * A row whose only own column is the String longdescription, null until set.
 */
package com.dravodor.personnel.persistency.global.materialexpensesmodel;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of MATERIALEXPENSESMODEL_T. */
public class MaterialexpensesmodelContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String longdescription;
}
