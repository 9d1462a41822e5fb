/*
 * Public column fields matching IPersonalAccountReference's properties, except referencetype,
 * which is a String here and a SourceType there.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PERSACCREFERENCE_T. */
public class PersaccreferenceContainer extends PersistencyContainer {

	public String oidcustomer;
	public Date date;
	public String informant;
	public String shortaddress;
	public String phone;
	public String details;
	public String referencetype;
	public String creator;
}
