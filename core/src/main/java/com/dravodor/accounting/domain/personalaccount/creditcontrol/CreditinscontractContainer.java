/*
 * Public column fields paired with CreditInsuranceContract by its PM; oidcreditinsurance holds the
 * insurer's objectid.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of CREDITINSCONTRACT_T. */
public class CreditinscontractContainer extends PersistencyContainer {

	public String oidcreditinsurance;
	public String contractnumber;
	public BigDecimal retention;
}
