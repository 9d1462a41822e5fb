package com.dravodor.accounting.domain.currencyrevaluation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of CURRENCYREVALUATIONSESSION_T. */
public interface ICurrencyrevaluationsessionDao extends IDomainDao<CurrencyrevaluationsessionContainer> {
}
