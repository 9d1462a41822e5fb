package com.dravodor.framework.domain.company;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to COMPANYADDRESS_T (bean {@code companyaddressDao}). */
public interface ICompanyaddressDao extends IDomainDao<CompanyaddressContainer> {
}
