package com.dravodor.accounting.persistency.nlentry;

import java.math.BigDecimal;
import java.util.Date;

public class NlentryContainer {
	private Date mObjectTS;
	private String mObjectid;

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
	public Object documentcategory;
	public Date documentdate;
	public BigDecimal enteredamount;
	public int entryno;
	public int entrytype;
	public boolean gross;
	public boolean inverseconversrate;
	public boolean inverseseccur1rate;
	public boolean inverseseccur2rate;
	public boolean inverseseccur3rate;
	public boolean inverseseccur4rate;
	public boolean inversetaxoffrate;
	public boolean isdownpayment;
	public boolean isinputtax;
	public String journalno;
	public BigDecimal journalrownumber;
	public String oidaccount;
	public String oidcompany;
	public String oidcontrabankacc;
	public String oidcontranlaccount;
	public String oidcontrapersacc;
	public String oidcontroneoffadr;
	public String oiddownpaymtaxcode;
	public String oidenteredcurrency;
	public Object oidfinancialyear;
	public String oidfixtaxrate;
	public String oidpersonalacc;
	public String oidtaxrate;
	public String oidtransaction;
	public String processid;
	public BigDecimal quantity;
	public String quantityunit;
	public String referencenumber;
	public BigDecimal seccur4amount;
	public BigDecimal seccurr1amount;
	public BigDecimal seccurr1convrate;
	public BigDecimal seccurr2amount;
	public BigDecimal seccurr2convrate;
	public BigDecimal seccurr3amount;
	public BigDecimal seccurr3convrate;
	public BigDecimal seccurr4convrate;
	public String sequencenumber;
	public Object taxdate;
	public BigDecimal taxofficerate;
	public Date transactiondate;
	public int transactiontype;
	public Object usetype;

	public Date getObjectTS() {
		return mObjectTS;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
