/*
 * Public column fields paired with CreditInsurance by its PM; code is what
 * getCreditInsuranceByCode filters on.
 */
package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of CREDITINSURANCE_T. */
public class CreditinsuranceContainer extends PersistencyContainer {

	public String code;
	public String name;
}
