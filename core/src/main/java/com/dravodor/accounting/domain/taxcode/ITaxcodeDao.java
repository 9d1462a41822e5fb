package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TAXCODE_T. */
public interface ITaxcodeDao extends IDomainDao<TaxcodeContainer> {
}
