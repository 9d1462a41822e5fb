/*
 * Public fields for one period of an accident insurance fund. The oidaccidentinsurancefund field
 * ties it to its fund row, and two date ranges bound it. It also carries a long description, a
 * company number, the validuntilofconsolidation date and yearlyupperlimit.
 */
package com.dravodor.personnel.persistency.global.accidentinsurancefundtp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of ACCIDENTINSURANCEFUNDTP_T. */
public class AccidentinsurancefundtpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidaccidentinsurancefund;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
	public Date validuntilofconsolidation;
	public String stdcompanynoofaccins;
	public BigDecimal yearlyupperlimit;
}
