/*
 * Holds one entry row as public fields with no behaviour: entered, base, tax and seccurr amounts
 * with their conversion rates and inverse flags, int type codes, boolean state flags and String
 * references to other rows.
 */
package com.dravodor.accounting.persistency.nlentry;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class NlentryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * ac0 to ac9 are ten separate fields, not an array, so code that handles all of them must name
	 * each one.
	 */
	public String ac0;
	public String ac1;
	public String ac2;
	public String ac3;
	public String ac4;
	public String ac5;
	public String ac6;
	public String ac7;
	public String ac8;
	public String ac9;
	public BigDecimal baseamount;
	public BigDecimal basetaxtotal;
	public BigDecimal basetotalamount;
	public BigDecimal conversionrate;
	public Date creationdate;
	public boolean debit;
	public String description;
	public int documentcategory;
	public Date documentdate;
	public BigDecimal enteredamount;
	public int entryno;
	public int entrytype;
	public boolean gross;
	/**
	 * Six boolean inverse flags sit beside the six rate fields. NltransactionContainer holds
	 * similar flags under names such as seccurr1inverse, so copying by field name does not match
	 * them.
	 */
	public boolean inverseconversrate;
	public boolean inverseseccur1rate;
	public boolean inverseseccur2rate;
	public boolean inverseseccur3rate;
	public boolean inverseseccur4rate;
	public boolean inversetaxoffrate;
	public boolean isdownpayment;
	public boolean isinputtax;
	public String journalno;
	/**
	 * journalrownumber is a BigDecimal, not an int, unlike entryno.
	 */
	public BigDecimal journalrownumber;
	public String oidaccount;
	public String oidcompany;
	public String oidcontrabankacc;
	public String oidcontranlaccount;
	public String oidcontrapersacc;
	public String oidcontroneoffadr;
	public String oiddownpaymtaxcode;
	public String oidenteredcurrency;
	public String oidfinancialyear;
	public String oidfixtaxrate;
	public String oidpersonalacc;
	public String oidtaxrate;
	public String oidtransaction;
	public String processid;
	public BigDecimal quantity;
	public String quantityunit;
	public String referencenumber;
	/**
	 * seccur4amount is spelled with one r, while seccurr1amount to seccurr3amount use two;
	 * name-based mapping must use it as written.
	 */
	public BigDecimal seccur4amount;
	public BigDecimal seccurr1amount;
	public BigDecimal seccurr1convrate;
	public BigDecimal seccurr2amount;
	public BigDecimal seccurr2convrate;
	public BigDecimal seccurr3amount;
	public BigDecimal seccurr3convrate;
	public BigDecimal seccurr4convrate;
	public String sequencenumber;
	public Date taxdate;
	public BigDecimal taxofficerate;
	public Date transactiondate;
	public int transactiontype;
	public int usetype;

	public String oidbankaccount;
	public String oidnlaccopenitem;
	public String oidrelatedcompany;
	public String oidoneoffadr;
	public String oidjournal;
	public String oidsecondjournal;
	public String secjournalno;
	public boolean isdiscountable;
	public boolean isnondeductinputtax;
	public BigDecimal usetaxnetamount;
	public boolean nonetbalance;
	public boolean isfixassetprediscount;
	public int accstatemnumber;
	public Date paymenteffectivedate;
	public boolean ischequedeposit;
	public boolean isjournalized;
	public boolean isunfinished;
	public boolean ispostedinvoice;
	public boolean iscanceled;
	public String downpaymprocessid;
	public BigDecimal downpaymdiscount;
	public boolean iscorrespondingentry;
	public BigDecimal enteredbasenetamount;
	/** the number of the account statement the entry was printed in (cash book, nominal ledger account, personal account); 0 = not yet */
	public int cashbookprintno;
	/**
	 * accstmtprintno and inaccstatementno are ints like cashbookprintno, so a newly built
	 * container starts them at 0.
	 */
	public int accstmtprintno;
	public int inaccstatementno;


}
