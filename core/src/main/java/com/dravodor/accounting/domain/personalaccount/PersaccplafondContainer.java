/*
 * Carries one PERSACCPLAFOND_T row; PersonalAccount filters plafonds on oidpersonalaccount and
 * sorts them by validfrom.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of PERSACCPLAFOND_T. */
public class PersaccplafondContainer extends PersistencyContainer {

	public String oidpersonalaccount;
	public BigDecimal amount;
	public BigDecimal usedamount;
	public String documentnumber;
	public Date validfrom;
	public Date validto;
	public String oidtaxcode;
}
