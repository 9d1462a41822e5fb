/*
 * Flat, public-field form of one allocation amount row: the same per-currency amount groups as
 * InvoiceAllocationAmountBase, plus interest, deduction, factoring date and adjustment object ids.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of ALLOCATIONAMOUNT_T: the part of one open item taken into an allocation (OPENITEMALLOC_T). */
public class AllocationamountContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object ids of the owning allocation and of the open item that the amounts are booked
	 * against.
	 */
	public String oidopenitemalloc;
	public String oidopenitem;
	public int allocationamountnumber;
	public int retpaymstatus;
	/**
	 * Debit flag held as a String here, unlike the boolean kept in InvoiceAllocationAmountBase.
	 */
	public String isdebit;
	public BigDecimal basetotalamount, foreigntotalamount, seccurr1totalamount, seccurr2totalamount, seccurr3totalamount, seccurr4totalamount;
	public BigDecimal basesettlement, foreignsettlement, seccurr1settlement, seccurr2settlement,
			seccurr3settlement, seccurr4settlement;
	public BigDecimal basediscount, foreigndiscount, seccurr1discount, seccurr2discount, seccurr3discount, seccurr4discount;
	public BigDecimal baseresidue, foreignresidue, seccurr1residue, seccurr2residue, seccurr3residue, seccurr4residue;
	public BigDecimal discountpercent;
	public BigDecimal baseconversionamount, seccurr1conversionamount, seccurr2conversionamount, seccurr3conversionamount,
			seccurr4conversionamount;
	/**
	 * Rates are plain numbers here, one for base and one per secondary currency, each paired by
	 * name with a String field on the next line.
	 */
	public BigDecimal conversionrate, seccurr1conversionrate, seccurr2conversionrate, seccurr3conversionrate, seccurr4conversionrate;
	public String inverserate, seccurr1inverse, seccurr2inverse, seccurr3inverse, seccurr4inverse;
	public BigDecimal interestamount, interestbaseamount, deduction, basededuction, alloweddiscount, allowedbasediscount,
			unauthoriseddeduction, unauthorisedbasededuction;
	public Date factoringesdate;
	/**
	 * Object ids of related adjustments, one field for each kind the names list.
	 */
	public String oiddiscountadj, oidresidueadj, oidbaseconvadj, oidseccurr1convadj, oidseccurr2convadj, oidseccurr3convadj,
			oidseccurr4convadj, oidforeigncurradj, oidassociationadj;
}
