package com.dravodor.accounting.domain.financesetup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FINANCESETUP_T. */
public interface IFinancesetupDao extends IDomainDao<FinancesetupContainer> {
}
