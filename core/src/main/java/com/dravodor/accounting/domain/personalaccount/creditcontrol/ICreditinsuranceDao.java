package com.dravodor.accounting.domain.personalaccount.creditcontrol;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to CREDITINSURANCE_T (bean {@code creditinsuranceDao}). */
public interface ICreditinsuranceDao extends IDomainDao<CreditinsuranceContainer> {
}
