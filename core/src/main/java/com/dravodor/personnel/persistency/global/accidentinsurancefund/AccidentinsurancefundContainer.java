/*
 * Adds only the fund key String to the inherited state, while the descriptions sit in the
 * AccidentinsurancefundtpContainer rows.
 */
package com.dravodor.personnel.persistency.global.accidentinsurancefund;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ACCIDENTINSURANCEFUND_T. */
public class AccidentinsurancefundContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String accidentinsurancefundkey;
}
