package com.dravodor.interfaces.factory;

import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach nominal ledger accounts without depending on that module: the module registers its
 * implementation as Spring bean "nlAccountCompanySettingFactory".
 */
public abstract class NLAccountCompanySettingFactory {

	public static NLAccountCompanySettingFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("nlAccountCompanySettingFactory", NLAccountCompanySettingFactory.class);
	}

	public abstract INLAccountCompanySetting getNLAccountCompanySetting(String oidNLProxy);

	/** the account type number of the nominal ledger account */
	public abstract int getAccountType(String oidNLProxy);
}
