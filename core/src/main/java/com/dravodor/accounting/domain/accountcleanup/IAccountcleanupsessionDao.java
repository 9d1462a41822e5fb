package com.dravodor.accounting.domain.accountcleanup;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ACCOUNTCLEANUPSESSION_T. */
public interface IAccountcleanupsessionDao extends IDomainDao<AccountcleanupsessionContainer> {
}
