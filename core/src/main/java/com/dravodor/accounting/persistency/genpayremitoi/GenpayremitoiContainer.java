/*
 * Holds one wide row as public fields with no behaviour. Some columns appear under prefixes, such
 * as oi_oidpersonalacc beside oidpersonalacc and oi_documentdate beside p_documentdate, and
 * nothing here keeps them equal.
 */
package com.dravodor.accounting.persistency.genpayremitoi;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class GenpayremitoiContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	public BigDecimal amountofpayment;
	public String details;
	public BigDecimal discountamount;
	public BigDecimal discountpercent;
	public Date duedate;
	/**
	 * isdebit is a String while issplitpayment below is a boolean. In GenpayremitContainer
	 * issplitpayment is a String, so copying it between the two needs a conversion.
	 */
	public String isdebit;
	public boolean issplitpayment;
	public String numberatfactcomp;
	public Date oi_documentdate;
	public String oi_note;
	public String oi_objectid;
	public String oi_oidpersonalacc;
	public String oi_referencenumber;
	public String oi_sequencenumber;
	public String oidaddress;
	public String oidassociation;
	public String oidcountry;
	public String oidcurrency;
	public String oidpersonalacc;
	public String oidsplitpayment;
	public BigDecimal openamount;
	public BigDecimal originalamount;
	public BigDecimal p_conversionrate;
	public Date p_documentdate;
	public String p_name;
	public String p_objectid;
	public String p_postalcode;
	public String p_street;
	public String p_town;
	public String postalcodepobox;
	public String postofficebox;
	public String processid;
	public BigDecimal settlementamount;
	public BigDecimal splitpaymtaxdiscam;
	public BigDecimal taxbaseamount;
}
