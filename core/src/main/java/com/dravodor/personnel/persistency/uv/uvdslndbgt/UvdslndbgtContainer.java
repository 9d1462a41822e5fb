/*
 * Holds one flat row tied by oiduvdsln to a UVDSLN row. It carries two Strings, two BigDecimal
 * amounts and an int.
 */
package com.dravodor.personnel.persistency.uv.uvdslndbgt;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of UVDSLNDBGT_T. */
public class UvdslndbgtContainer extends PersistencyContainer {
	public String oiduvdsln;
	public String bbnrgt;
	public String gtst;
	public BigDecimal uvegsumme;
	public BigDecimal arbstdsumme;
	public int anzversgtst;
}
