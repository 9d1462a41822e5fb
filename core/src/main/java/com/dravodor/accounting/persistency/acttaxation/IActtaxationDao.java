package com.dravodor.accounting.persistency.acttaxation;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ACTTAXATION_T. */
public interface IActtaxationDao extends IDomainDao<ActtaxationContainer> {
}
