package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FINANCESETUP_T. */
public interface ITermofpaymentDao extends IDomainDao<TermofpaymentContainer> {
}
