package com.dravodor.accounting.domain.bankstatementposting;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of BANKSTATOPENITEM_T: an open item a bank statement entry of a session settles. */
public class BankstatopenitemContainer extends PersistencyContainer {

	/**
	 * getSessionsByOpenItem selects through oidsession and oidopenitem of these rows.
	 */
	public String oidsession;
	public String oidopenitem;
	public String oidallocatedpayment;
	public BigDecimal foreignsettlement;
	public BigDecimal basesettlement;
	public BigDecimal foreigndiscount;
	public BigDecimal basediscount;
	public BigDecimal discountpercent;
	public BigDecimal conversionrate;
}
