package com.dravodor.accounting.domain.openitemstatus;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of OPENITEMSTATUS_T. */
public interface IOpenitemstatusDao extends IDomainDao<OpenitemstatusContainer> {
}
