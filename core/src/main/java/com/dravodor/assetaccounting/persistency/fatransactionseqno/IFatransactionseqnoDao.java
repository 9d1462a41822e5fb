package com.dravodor.assetaccounting.persistency.fatransactionseqno;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FATRANSACTIONSEQNO_T. */
public interface IFatransactionseqnoDao extends IDomainDao<FatransactionseqnoContainer> {
}
