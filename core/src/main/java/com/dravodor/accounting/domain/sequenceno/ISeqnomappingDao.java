package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of SEQNOMAPPING_T. */
public interface ISeqnomappingDao extends IDomainDao<SeqnomappingContainer> {
}
