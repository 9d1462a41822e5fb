package com.dravodor.accounting.persistency.openitemalloc;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of OPENITEMALLOC_T: an allocation of open items (invoices with payments, credit notes ...)
 * of a personal account; OIDPAYRECEIPT is the allocation amount of the payment side.
 */
public class OpenitemallocContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpayreceipt;
	public Date allocationdate;
	public String oidcompany;
	public String oidfinancialyear;
	public String oidassociation;
	public String oidpersonalacc;
	/**
	 * withsubaccounts and iscancellation are held as String, not boolean, so any check must
	 * compare text.
	 */
	public String withsubaccounts;
	public String iscancellation;
	public int allocationtype;
	public String oidresidueadj;
	public Date factoringesdate;
	public int claimfollowupaction;
	public String oidclaimpaydiffsession;
	public int status;
	public int retpaymstatus;
	public String oidforeigncurradj;
}
