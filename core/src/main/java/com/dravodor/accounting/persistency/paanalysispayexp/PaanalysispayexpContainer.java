/*
 * Holds one row as public fields with no behaviour. recordtype is a short, and iscustomer is a
 * String, not a boolean as in PersonalaccountContainer.
 */
package com.dravodor.accounting.persistency.paanalysispayexp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PAANALYSISPAYEXP_T. */
public class PaanalysispayexpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidpaassociation;
	public String oidpersonalacc;
	public String oidopenitem;
	public short recordtype;
	public String iscustomer;
	public Date paymentexpected;
	public Date paymentexpectedwa;
	public BigDecimal blockedamountbc;
	public BigDecimal dubiousamountbc;
	public BigDecimal rebamountbc;
	/**
	 * The six paymentamount variants, bc, fc and sec1 to sec4, are separate columns; nothing here
	 * derives one from another.
	 */
	public BigDecimal paymentamountbc;
	public BigDecimal paymentamountfc;
	public BigDecimal paymentamountsec1;
	public BigDecimal paymentamountsec2;
	public BigDecimal paymentamountsec3;
	public BigDecimal paymentamountsec4;
}
