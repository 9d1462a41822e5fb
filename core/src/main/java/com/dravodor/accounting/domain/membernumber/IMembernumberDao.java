package com.dravodor.accounting.domain.membernumber;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of MEMBERNUMBER_T. */
public interface IMembernumberDao extends IDomainDao<MembernumberContainer> {
}
