package com.dravodor.accounting.domain.financesetup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FINANCESETUPIC_T. */
public interface IFinancesetupicDao extends IDomainDao<FinancesetupicContainer> {
}
