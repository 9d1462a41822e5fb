package com.dravodor.accounting.domain.financialyear;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FINANCIALPERIOD_T. */
public interface IFinancialperiodDao extends IDomainDao<FinancialperiodContainer> {
}
