/*
 * Carries one payment row as public, mutable fields with no logic, filled and read through
 * IPaymentDao. Money and rates are BigDecimal, days are Date, a few codes and counters are int,
 * and all remaining values are String.
 */
package com.dravodor.common.persistency.payment;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of PAYMENT_T: one payment of a payment run. */
public class PaymentContainer extends PersistencyContainer {

	/**
	 * A fixed serialVersionUID keeps serialized containers readable after field changes that Java
	 * serialization treats as compatible; a computed id would change with the class.
	 */
	private static final long serialVersionUID = 1L;

	public String oidcurrency;
	public String oidbankaccount;
	public String oidsession;
	public String oidpersonalacc;
	/**
	 * BigDecimal holds decimal amounts exactly, without the rounding of double.
	 */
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
	/** "G" generated payment, "A" advance payment */
	public String paymentclass;
	public BigDecimal ecamount;
	public BigDecimal conversionrate;
	public String isinverserate;
	/**
	 * transfertype, ledgertype, sepadirectdebittype and sortnumber are int, so a new container
	 * reads 0 there rather than null until they are set.
	 */
	public int transfertype;
	public String deviatingowner;
	public String oidbankcountry;
	public String addressname;
	public String addressstreet;
	public String addresspostalcode;
	public String addresstown;
	public String oidaddresscountry;
	public String addresspostofficebox;
	public String addresspostcodepob;
	public String addressregion;
	public String paymentnote;
	public String purposecode;
	public String stop;
	public String forcedpayment;
	public String urgentpayment;
	public int ledgertype;
	public String oidcashtransaction;
	public String oidbillofexchange;
	public Date duedate;
	public String z5a;
	public String paymenttransactiontype;
	public String paymenttransactioncode;
	public Date sepamandatedate;
	public int sepadirectdebittype;
	public String issepaoneoffdirectdebit;
	public Date sepalastusage;
	public Date validuntil;
	public String whitelistcheckstate;
	public Date whitelistcheckedon;
	public String whitelistcheckrequestid;
	public String whitelistcheckerrorcode;
	public String oidesrpayment;
	public String oidassociation;
	public String withsubaccounts;
	public String oidfactoringsupplier;
	public String numberatfactoringcompany;
	public Date executedate;
	public String issplitpayment;
	public BigDecimal splitpaymentbasevatamount;
	public String oidsplitpayment;
	public int sortnumber;
	public String oidpaymentsessionbankaccount;
}
