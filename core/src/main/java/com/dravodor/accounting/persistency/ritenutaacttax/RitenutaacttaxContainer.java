/*
 * Holds one Ritenutaacttax row as public fields on a PersistencyContainer. It is the type that
 * IRitenutaacttaxDao.insert and updateAttributes take.
 */
package com.dravodor.accounting.persistency.ritenutaacttax;

import com.branerix.igf.core.persistency.PersistencyContainer;
public class RitenutaacttaxContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	public java.math.BigDecimal newnetamount;
	public java.math.BigDecimal newnotforritenuta;
	public java.math.BigDecimal newtaxamount;
	public java.util.Date newtaxdate;
	public java.math.BigDecimal newtotalamount;
	public String oidacttaxation;
}
