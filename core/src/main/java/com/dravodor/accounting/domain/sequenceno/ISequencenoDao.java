package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of SEQUENCENO_T. */
public interface ISequencenoDao extends IDomainDao<SequencenoContainer> {
}
