package com.dravodor.costing.base.exportactcosting;

/** IDL struct: one costing split of the export of the actual costing (a "J" entry), amounts signed (credit negative). */
public class CostingEntryJStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	public String oidActCosting;
	public int splitNo;
	public String transactionDate;
	public String documentDate;
	public String referenceNumber;
	public String costTypeCode;
	public String costCentreCode;
	public String costUnitCode;
	/**
	 * amountVar is amount minus amountFix. For a credit split, amount, amountFix, amountVar and
	 * quantity are all negated.
	 */
	public String amount;
	public String amountFix;
	public String amountVar;
	public String quantity;
	public String quantityUnit;
	public String currencyCode;
	public String orderNo;
	public String description;
	/**
	 * The mapper fills ten entries, ac0 to ac9 in order.
	 */
	public String[] analysisCodes;
}
