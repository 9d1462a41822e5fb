/*
 * Carries the company-level settings of a nominal ledger item as public fields with no logic.
 * Optional parts (quantity, related company, account-specific settings) use the union holders from
 * NLItemCompanySettingStructPackage, and each of them must be checked with discriminator() before
 * its value is read. Dates are carried as strings.
 */
package com.dravodor.accounting.nominalledger;

public class NLItemCompanySettingStruct {
	public String dateFrom;
	public boolean freeCostTypeEntry;
	public boolean hasCosting;
	public com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optQuantity hasQuantity;
	public com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optRelatedCompany hasRelatedCompany;
	public com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage.optSpecificItemSetting hasSpecificItemSetting;
	public boolean noNetBalance;
	public String note;
	public com.dravodor.framework.basictypes.optObjectId oidCurrency;
	public String oidFinancialYearFrom;
	public String oidMirrorAccount;
	public com.dravodor.serverbase.query.ObjectStruct oidTs;
	public boolean postingStop;
	public String postingStopDate;
	public String postingStopNote;
	public boolean privateAccess;
	public String shortName;
	public boolean withNLAccountOI;
	public String xbrlDurationAccount1;
	public String xbrlDurationAccount2;
	public String xbrlDurationAccount3;
	public int xbrlDurationUpTo1;
	public int xbrlDurationUpTo2;
	public int xbrlDurationUpTo3;
	public String xbrlLongerDurationAccount;
	/**
	 * xbrlRegrouping and xbrlSplitType share XBRLSplitTypeEnum, which offers only XSTE_EMPTY and
	 * XSTE_YES.
	 */
	public XBRLSplitTypeEnum xbrlRegrouping;
	public XBRLSplitTypeEnum xbrlSplitType;
}
