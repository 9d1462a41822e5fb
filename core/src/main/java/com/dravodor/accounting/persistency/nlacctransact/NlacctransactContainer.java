/*
 * Holds one row read through INlacctransactDao as public fields with no behaviour. The t_ and e_
 * prefixed fields are columns of their own beside the unprefixed ones.
 */
package com.dravodor.accounting.persistency.nlacctransact;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class NlacctransactContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	/**
	 * accounttype, documentcategory, entrytype and transactiontype are plain int codes with no
	 * range check here.
	 */
	public int accounttype;
	public BigDecimal baseamount;
	public String code;
	public boolean controlaccount;
	public BigDecimal conversionrate;
	public Date creationdate;
	public String creatorid;
	public Date dateofreceipt;
	/**
	 * The debit side is a boolean flag. enteredamount, baseamount and netamount are separate
	 * BigDecimal columns, and nothing here derives one from another.
	 */
	public boolean debit;
	public String description;
	public int documentcategory;
	public String e_objectid;
	public BigDecimal enteredamount;
	public int entryno;
	public int entrytype;
	public boolean iscanceltransact;
	public boolean iscustomer;
	public boolean isdownpayment;
	public boolean isjournalized;
	public BigDecimal netamount;
	public String oidactcosting;
	public String oidcontrapersacc;
	public String oidcustsupadr;
	public String oiddownpaymtaxcode;
	public String oidfinancesetup;
	public String oidfinancialyear;
	public String oidnomledgeritem;
	public String oidpersonalacc;
	public String oidtaxcode;
	public String oidtaxrate;
	public String processid;
	public BigDecimal quantity;
	public String settingshortname;
	public String shortname;
	public String t_lastuserid;
	public String t_objectid;
	public Date t_objectts;
	public Date transactiondate;
	public int transactiontype;
}
