/*
 * Holds one COMPACCINSVT_T row pairing oidcompaccinstp with oidvaluetype;
 * inclusioncontributorypayment is an int and reads 0 when unset.
 */
package com.dravodor.personnel.persistency.assignments.compaccinsvt;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPACCINSVT_T. */
public class CompaccinsvtContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompaccinstp;
	public String oidvaluetype;
	public int inclusioncontributorypayment;
}
