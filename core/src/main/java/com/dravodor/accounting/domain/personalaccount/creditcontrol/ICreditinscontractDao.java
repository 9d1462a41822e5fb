package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to CREDITINSCONTRACT_T (bean {@code creditinscontractDao}). */
public interface ICreditinscontractDao extends IDomainDao<CreditinscontractContainer> {
}
