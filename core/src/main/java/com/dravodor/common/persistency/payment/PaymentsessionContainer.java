/*
 * Carries one payment session row as public, mutable fields, filled and read through
 * IPaymentsessionDao. Amounts are BigDecimal, days are Date, and the rest are String except three
 * int values.
 */
package com.dravodor.common.persistency.payment;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of PAYMENTSESSION_T: one payment session (payment run or advance payment session). */
public class PaymentsessionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/** "G" generated payment run, "A" advance payments */
	public String sessiontype;
	public String name;
	public String oidcompany;
	public String oidbankaccount;
	public Date creationdate;
	public Date executedate;
	public Date transactiondate;
	public String oidfinancialyear;
	public String isforeignpayment;
	public String isdirectdebit;
	public String iscustomerrepayment;
	public String isreversefactoring;
	public String isbillpayable;
	public String isbillreceivable;
	public String isdirectdebitanticipated;
	public String isassociation;
	public String iscustomersession;
	public Date basedatepayment;
	public Date basedatesettlementdiscount;
	public Date duefromdate;
	public Date duetodate;
	public String nextdatepayment;
	public String invoicesoverdue;
	public String invoicesduewithdiscount;
	public String creditnotesdueimmediately;
	public String paymentperopenitem;
	public String withsubaccounts;
	public BigDecimal minamountpayment;
	public BigDecimal shiftamountforcheque;
	public BigDecimal roundpaymentamount;
	/**
	 * generatepaymentformtype, transfertype and entrylimit are int and read 0 in a new container
	 * until they are set.
	 */
	public int generatepaymentformtype;
	public String splitpaymenttype;
	public int transfertype;
	public String ignorepayments;
	public String forcedpayments;
	public String generatesepa;
	public String considersepaarea;
	public String useopenitemstatus;
	public String checkbalance;
	public String nodownpaymentrequests;
	public String ignorenationalpaymentformat;
	public String splitectransfer;
	public String senddeviatingaddress;
	public String oidadvisor;
	public String oidcorrespondencetext;
	public Date freeforpayment;
	public Date paymentsposted;
	/**
	 * freeforpayment, paymentsposted, isdone and remittanceadvicedate are typed Date, so each
	 * holds either null or a point in time.
	 */
	public Date isdone;
	public Date remittanceadvicedate;
	public int entrylimit;
	public String note;
}
