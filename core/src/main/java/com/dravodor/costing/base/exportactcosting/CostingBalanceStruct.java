package com.dravodor.costing.base.exportactcosting;

/** IDL struct: the balance of a cost centre (or cost unit) and cost type exported from the actual costing. */
public class CostingBalanceStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/** true: oidCostObject / costObjectCode name a cost unit, false: a cost centre */
	public boolean isCostUnit;
	public String oidCostObject;
	public String costObjectCode;
	public String oidCostType;
	public String costTypeCode;
	/**
	 * The amounts are decimal strings in the currency of currencyCode, and a missing value is sent
	 * as zero.
	 */
	public String balance;
	public String balanceFix;
	public String balanceVar;
	public String quantity;
	public String currencyCode;
}
