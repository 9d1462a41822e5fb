/*
 * One dated period of a recipient. oidrecipient holds an object id string and two Date ranges
 * bound the period; the rest hold description, company number and payment data.
 */
package com.dravodor.personnel.persistency.global.recipienttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of RECIPIENTTP_T. */
public class RecipienttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidrecipient;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	/**
	 * The three int codes typeofrecipientenum, modeofpaymentenum and typeofbanktransfer read 0
	 * until set.
	 */
	public int typeofrecipientenum;
	public String standardcompanynumber;
	public int modeofpaymentenum;
	public int typeofbanktransfer;
	public String oidbank;
	public String iban;
	public String accountnumber;
	public String reasonfortransfer;
}
