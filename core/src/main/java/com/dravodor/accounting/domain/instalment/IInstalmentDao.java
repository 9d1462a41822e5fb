package com.dravodor.accounting.domain.instalment;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of INSTALMENT_T. */
public interface IInstalmentDao extends IDomainDao<InstalmentContainer> {
}
