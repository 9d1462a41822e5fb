/*
 * Holds one RecipientvbluContainer row as public mutable fields: one String and two BigDecimal
 * values that keep exact decimal digits.
 */
package com.dravodor.personnel.persistency.global.recipientvblu;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of RECIPIENTVBLU_T. */
public class RecipientvbluContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidrecipienttp;
	public BigDecimal contpercee;
	public BigDecimal contpercer;
}
