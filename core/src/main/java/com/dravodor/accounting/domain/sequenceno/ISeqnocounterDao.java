package com.dravodor.accounting.domain.sequenceno;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of SEQNOCOUNTER_T. */
public interface ISeqnocounterDao extends IDomainDao<SeqnocounterContainer> {
}
