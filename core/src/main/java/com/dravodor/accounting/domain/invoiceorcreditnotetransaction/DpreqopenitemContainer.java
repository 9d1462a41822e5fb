package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;

/**
 * Row of DPREQOPENITEM_T: a down payment request (open item) settled in a final invoice, the invoice
 * posted for the request and that invoice's amount, in the final invoice's order.
 */
public class DpreqopenitemContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidfinalinvoice;
	public String oiddownpaymentreq;
	public String oidinvoicetrans;
	public BigDecimal invoiceamount;
	/**
	 * Position of the request within its final invoice. getDownPaymentRequestOpenItems reads rows
	 * in ascending order of this field.
	 */
	public int sortno;
}
