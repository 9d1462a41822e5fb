/*
 * Public column fields for a recipient row tied to a customer by oidcustomer and dated by
 * validfrom and validto; reason and dispatch are short codes.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PERSACCRECIPIENT_T. */
public class PersaccrecipientContainer extends PersistencyContainer {

	public String oidcustomer;
	public String name;
	public String email;
	public short reason;
	public short dispatch;
	public Date validfrom;
	public Date validto;
	public String note;
	public String oidlettertext;
}
