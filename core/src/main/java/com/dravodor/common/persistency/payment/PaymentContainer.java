package com.dravodor.common.persistency.payment;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of PAYMENT_T: one payment of a payment run. */
public class PaymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcurrency;
	public String oidbankaccount;
	public String oidsession;
	public String oidpersonalacc;
	public BigDecimal amount;
	public BigDecimal baseamount;
	public Date documentdate;
	public String name;
	public String typeofpayment;
	public String esrnumber;
	public String postchequeaccount;
	public String membernumber;
	public String bankname;
	public String banksortingcode;
	public String bankaccountnumber;
	public String swift;
	public String shortaddressowner;
	public String sepamandate;
	public String note;
	public String referencenumber;
	public String sequencenumber;
	public String oidnominalaccount;
	public String processid;
}
