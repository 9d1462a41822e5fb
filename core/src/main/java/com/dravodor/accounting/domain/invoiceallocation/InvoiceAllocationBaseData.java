package com.dravodor.accounting.domain.invoiceallocation;

import java.util.Date;

/** The stored header fields every allocation kind shares. */
public class InvoiceAllocationBaseData {
	public Date allocationDate;
	/**
	 * Object ids, not objects; getBaseData writes null where no reference is set.
	 */
	public String oidCompany;
	public String oidFinancialYear;
	public String oidAssociation;
	public String oidPersonalAccount;
	public boolean withSubAccounts;
	public boolean cancellation;
}
