/*
 * Turns an object id, or a company code looked up through the company cache, into an
 * AccountingCompany for that id. No accounting row is read here.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;

/** Accounting companies are the companies of COMPANY_T seen with their accounting settings. */
public class AccountingCompanyPersistencyManager {

	public static AccountingCompany getAccountingCompany(String objectid) {
		// A null or empty id gives null. Any other id yields a new object on each call.
		return objectid == null || objectid.isEmpty() ? null : new AccountingCompany(objectid);
	}

	public static AccountingCompany getAccountingCompanyByCodeWithCache(String code) {
		Company company = CompanyPersistencyManager.getCompanyByCodeWithCache(code);
		return company == null ? null : new AccountingCompany(company.getObjectid());
	}
}
