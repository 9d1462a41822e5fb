/*
 * Optional holder keyed by a NominalLedgerItemTypeEnum instead of a boolean: NLITE_GROUP means
 * nothing is held, NLITE_ACCOUNT means an account setting is present. A new instance and __default
 * both leave it at NLITE_GROUP, so the getter throws CORBA BAD_OPERATION until
 * specificAccountSetting(value) switches to NLITE_ACCOUNT.
 */
package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

import com.dravodor.accounting.nominalledger.NominalLedgerItemTypeEnum;
import com.dravodor.accounting.nominalledger.SpecificNLAccountCompanySettingStruct;

/** IDL union over the item kind: the account-specific settings for an account, nothing for a group */
public class optSpecificItemSetting {

	/**
	 * Starts at NLITE_GROUP so an untouched holder counts as empty rather than having a null
	 * discriminator.
	 */
	private NominalLedgerItemTypeEnum __discriminator = NominalLedgerItemTypeEnum.NLITE_GROUP;
	private SpecificNLAccountCompanySettingStruct __specificAccountSetting;

	public void __default() {
		__discriminator = NominalLedgerItemTypeEnum.NLITE_GROUP;
		__specificAccountSetting = null;
	}

	public NominalLedgerItemTypeEnum discriminator() {
		return __discriminator;
	}

	public void specificAccountSetting(SpecificNLAccountCompanySettingStruct value) {
		__discriminator = NominalLedgerItemTypeEnum.NLITE_ACCOUNT;
		__specificAccountSetting = value;
	}

	public SpecificNLAccountCompanySettingStruct specificAccountSetting() {
		if (__discriminator != NominalLedgerItemTypeEnum.NLITE_ACCOUNT) {
			throw new org.omg.CORBA.BAD_OPERATION("optSpecificItemSetting holds no account setting");
		}
		return __specificAccountSetting;
	}
}
