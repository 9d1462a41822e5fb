package com.dravodor.personnel.persistency.global.creditmodel;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of CREDITMODELTP_T. */
public interface ICreditmodeltpDao extends IDomainDao<CreditmodeltpContainer> {
}
