package com.dravodor.accounting.domain.financialyear;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FINANCIALYEAR_T. */
public interface IFinancialyearDao extends IDomainDao<FinancialyearContainer> {
}
