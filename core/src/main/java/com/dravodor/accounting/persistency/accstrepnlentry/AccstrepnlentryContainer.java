/*
 * Persistency container with one public field per column and no logic. Amounts come as separate
 * debit and credit fields in bc, oc and sec1 to sec4 variants rather than as signed values. Dates
 * use java.util.Date, money and rates BigDecimal.
 */
package com.dravodor.accounting.persistency.accstrepnlentry;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

public class AccstrepnlentryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * ac0 to ac9 are ten string columns of the same form, kept as separate fields rather than as
	 * an array.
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
	public Date accperenddate;
	public String accperiodcode;
	/**
	 * Each of the six amount variants has a credit field here and a matching debit field below, so
	 * a change to one side needs the same change to the other.
	 */
	public BigDecimal amountcreditbc;
	public BigDecimal amountcreditoc;
	public BigDecimal amountcreditsec1;
	public BigDecimal amountcreditsec2;
	public BigDecimal amountcreditsec3;
	public BigDecimal amountcreditsec4;
	public BigDecimal amountdebitbc;
	public BigDecimal amountdebitoc;
	public BigDecimal amountdebitsec1;
	public BigDecimal amountdebitsec2;
	public BigDecimal amountdebitsec3;
	public BigDecimal amountdebitsec4;
	public String contraacccode;
	public String contraaccpacountry;
	public String contraaccpaname;
	public String contraaccpavatno;
	public String contraaccshortname;
	public String controlaccrevpost;
	public BigDecimal conversionrate;
	public Date creationdate;
	public String currencycode;
	/**
	 * A primitive int, so it starts at 0 and cannot be null, unlike the object-typed fields; the
	 * same holds for entryno.
	 */
	public int currencytype;
	public String description;
	public Date documentdate;
	public int entryno;
	/**
	 * The boolean flags are primitives as well and start out false.
	 */
	public boolean inverseconversrate;
	public boolean iscomprposting;
	public boolean isnullvalprintallo;
	public boolean isopeningbalance;
	public String journalnumber;
	public Date nlentrytimestamp;
	public String oidnlentry;
	public BigDecimal quantity;
	public String quantityunit;
	public String referencenumber;
	public String sequencenumber;
	public String sessionid;
	public String taxcode;
	public Date transactiondate;
	public String transactiontype;








}
