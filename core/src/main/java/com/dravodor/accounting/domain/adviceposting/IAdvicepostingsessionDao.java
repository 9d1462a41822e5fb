package com.dravodor.accounting.domain.adviceposting;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of ADVICEPOSTINGSESSION_T. */
public interface IAdvicepostingsessionDao extends IDomainDao<AdvicepostingsessionContainer> {
}
