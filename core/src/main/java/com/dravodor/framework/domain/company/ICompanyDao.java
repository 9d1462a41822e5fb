package com.dravodor.framework.domain.company;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COMPANY_T (bean {@code companyDao}). */
public interface ICompanyDao extends IDomainDao<CompanyContainer> {
}
