package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TAXRATE_T. */
public interface ITaxrateDao extends IDomainDao<TaxrateContainer> {
}
