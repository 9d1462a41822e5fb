package com.dravodor.interfaces.factory;

import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.base.UtilitiesManager;

/**
 * Lets payroll reach the accounting companies without depending on that module: the module registers its
 * implementation as Spring bean "accountingCompanyFactory".
 */
public abstract class AccountingCompanyFactory {

	public static AccountingCompanyFactory getFactory() {
		// The bean is looked up on every call; nothing is cached here.
		return UtilitiesManager.getBean("accountingCompanyFactory", AccountingCompanyFactory.class);
	}

	/** the accounting company of the company oid, or null if the company keeps no financial accounting */
	public abstract IAccountingCompany getAccountingCompany(String oidCompany);
}
