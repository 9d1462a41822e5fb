package com.dravodor.assetaccounting.persistency.transfatransact;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of TRANSFATRANSACT_T. */
public interface ITransfatransactDao extends IDomainDao<TransfatransactContainer> {
}
