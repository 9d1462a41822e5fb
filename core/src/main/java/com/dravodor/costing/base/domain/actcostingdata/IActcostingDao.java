package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ACTCOSTING_T. */
public interface IActcostingDao extends IDomainDao<ActcostingContainer> {
}
