package com.dravodor.accounting.persistency.genpayremit;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;

/** One row of GENPAYREMIT_T: an open item paid (or set off) by a generated payment. */
public class GenpayremitContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	public String oidpayment;
	public String oidopenitem;
	public String oidinvoiceallocation;
	public BigDecimal amountofpayment;
	public BigDecimal settlementamount;
	public BigDecimal discountamount;
	public BigDecimal discountpercent;
	/**
	 * issplitpayment is a String here but a boolean in GenpayremitoiContainer; convert when
	 * copying between them.
	 */
	public String issplitpayment;
	public String paymentamounttype;
	public BigDecimal splitpaymnetamount;
	public BigDecimal splitpaymnetdiscamount;
	public BigDecimal splitpaymbasevatamount;
	public BigDecimal splitpaymbasevatdiscamount;
}
