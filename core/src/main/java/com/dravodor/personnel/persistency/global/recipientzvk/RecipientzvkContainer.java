/*
 * Carries one RecipientzvkContainer row as public mutable fields: mostly BigDecimal values, plus
 * one String and two int fields.
 */
package com.dravodor.personnel.persistency.global.recipientzvk;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of RECIPIENTZVK_T. */
public class RecipientzvkContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidrecipienttp;
	/**
	 * The BigDecimal fields stay null until set, but this int defaults to 0, so an unset value
	 * cannot be told apart from a stored zero.
	 */
	public int typeofzvk;
	public BigDecimal monthlylumpsumlimit;
	public BigDecimal monthlylumpsumlimitgi;
	public BigDecimal partliableforsipercentage;
	public BigDecimal recapitalisationpercentage;
	public BigDecimal assessmenterpercentage;
	public BigDecimal assessmenteepercentage;
	public BigDecimal addconterpercentage;
	public BigDecimal addconteepercentage;
	public BigDecimal addassesmenterpercentage;
	public BigDecimal extraaddcontributioner;
	public BigDecimal marginalvalueaddassessmenter;
	public int duplicationmonth;
	public BigDecimal duplicationduesaddassessmenter;
	public BigDecimal maximumamount;
}
