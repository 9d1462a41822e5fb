/*
 * One split of such a transaction: string amount and quantity, plus optional asset account and
 * group held in union types.
 */
package com.dravodor.assetaccounting.accountingtransaction;

/** IDL struct */
public class FATransactionSplitStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FATransactionSplitTypeEnum type;
	public String code;
	public String amount;
	public String quantity;
	public optAccount assetAccount;
	public optMainAsset group;
}
