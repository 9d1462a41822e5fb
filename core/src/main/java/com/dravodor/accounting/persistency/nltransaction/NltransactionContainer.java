/*
 * Holds one header row as public fields with no behaviour. Many fields recur in NlentryContainer,
 * some under other names, so copying between the two must map them one by one.
 */
package com.dravodor.accounting.persistency.nltransaction;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of NLTRANSACTION_T: the header of a posted transaction. TRANSACTIONTYPE tells the kind; the
 * columns from OIDPURAIVATO on belong to invoices, CHEQUENUMBER/LEDGERTYPE to cash transactions,
 * ALLOCATIONNUMBER and the adjustment flags to personal account adjustments.
 */
public class NltransactionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;
	/**
	 * correctiontype is an int code beside the boolean iscorrection, and nothing here keeps the
	 * two consistent.
	 */
	public int correctiontype;
	public Date creationdate;
	public String creatorid;
	public int documentcategory;
	public Date documentdate;
	public boolean isdpayfinalinvoice;
	public boolean isjournalized;
	public boolean isunfinished;
	public String journalno;
	public String note;
	public String oidbankaccount;
	public String oiddocumenttype;
	public String oidenteredcurrency;
	public String oidfinancialyear;
	public String oidpersonalacc;
	/**
	 * oidtansactcancel keeps this spelling, so name-based mapping must use it as written. It is
	 * separate from the iscancellation flag.
	 */
	public String oidtansactcancel;
	public boolean payment;
	public String processid;
	public String referencenumber;
	public String sequencenumber;
	public Date taxdate;
	public Date transactiondate;
	public int transactiontype;
	public Date valuedate;

	public String oidbatch;
	public String oidcompany;
	public boolean postedinvoice;
	public boolean iscancellation;
	public boolean iscorrection;
	/**
	 * total and basetotal, like taxtotal and basetaxtotal further down, are separate BigDecimal
	 * columns; nothing here derives the base value.
	 */
	public BigDecimal total;
	public BigDecimal basetotal;
	public String oidfixtaxcodes;
	public String oidfixtaxrate;
	public boolean multipletaxcodes;
	public Date dateofreceipt;
	public boolean isinputtax;
	public String oidtaxregister;
	public String oidjournal;
	public String taxregisterno;
	public String oidtaxregjournal;
	public String importapplication;
	public boolean costingalreadyposted;
	public BigDecimal conversionrate;
	public boolean inverseconversrate;
	/**
	 * Each seccurr rate is followed by its own inverse flag named seccurr1inverse to
	 * seccurr4inverse, whereas NlentryContainer names its flags inverseseccur1rate to
	 * inverseseccur4rate.
	 */
	public BigDecimal seccurr1rate;
	public boolean seccurr1inverse;
	public BigDecimal seccurr2rate;
	public boolean seccurr2inverse;
	public BigDecimal seccurr3rate;
	public boolean seccurr3inverse;
	public BigDecimal seccurr4rate;
	public boolean seccurr4inverse;
	public BigDecimal taxofficerate;
	public boolean inversetaxoffrate;
	public int transactionusetype;
	public boolean iscreatedbytransfer;
	public boolean isconsolidation;
	public String oidtransfersession;

	public String oidpuraivato;
	public boolean nonetbalance;
	public int discounttype;
	public BigDecimal taxtotal;
	public BigDecimal basetaxtotal;
	public String oidinsttermofpay;
	public boolean hasdpreqopenitems;
	public Date deliverydate;
	public String jpkvatcodes;

	/**
	 * chequenumber is an int while allocationnumber below is a String, so the per-kind groups
	 * named in the class comment use different types.
	 */
	public int chequenumber;
	public int ledgertype;

	public String allocationnumber;
	public boolean isconversionadj;
	public boolean issuppdiscountadj;
}
