/*
 * Row of TERMOFPAYMENT_T, the container type of TermOfPayment's persistency manager. Here stop,
 * instalment and instalmentbyamount are strings, while TermOfPayment keeps them as booleans.
 */
package com.dravodor.accounting.domain.termsofpayment;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

public class TermofpaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
	public int netdays;
	public int discountdays1;
	public BigDecimal discountpercent1;
	public int discountdays2;
	public BigDecimal discountpercent2;
	public String stop;
	public String instalment;
	public String instalmentbyamount;
}
