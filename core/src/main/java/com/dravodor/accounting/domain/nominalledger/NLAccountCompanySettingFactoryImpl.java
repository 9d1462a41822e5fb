/*
 * Turns a company-setting object id into the payroll view of a nominal ledger account setting. The
 * persistency manager yields an item setting for the id, or null for a null or empty id. Each
 * method then reads from that setting, either through a wrapper or straight to the account type
 * number.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.interfaces.INominalLedgerAccount;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;

/** Bean "nlAccountCompanySettingFactory": nominal ledger accounts of a company for payroll. */
public class NLAccountCompanySettingFactoryImpl extends NLAccountCompanySettingFactory {

	@Override
	public INLAccountCompanySetting getNLAccountCompanySetting(String oidNLProxy) {
		NLAccountCompanySetting setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(oidNLProxy);
		if (setting == null) {
			return null;
		}
		return new INLAccountCompanySetting() {
			@Override
			public String getNominalLedgerItemCode() {
				return setting.getNominalLedgerItemCode();
			}

			@Override
			public INominalLedgerAccount getNominalLedgerAccountInterface() {
				NominalLedgerAccount account = setting.getNominalLedgerAccount();
				// The method reference stands in for the account interface and answers with the
				// account's short name.
				return account == null ? null : account::getShortName;
			}

			@Override
			public boolean getHasCosting() {
				return setting.getHasCosting();
			}
		};
	}

	/** the number of the account type of the setting's account (-1 without account or type) */
	@Override
	public int getAccountType(String oidNLProxy) {
		NLAccountCompanySetting setting = NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(oidNLProxy);
		NominalLedgerAccount account = setting == null ? null : setting.getNominalLedgerAccount();
		if (account == null) {
			return -1;
		}
		account.requireLoaded();
		AccountType type = account.getAccountType();
		// ordinal is the enum position, so reordering the AccountType constants changes the
		// numbers callers receive.
		return type == null ? -1 : type.ordinal();
	}
}
