package com.dravodor.assetaccounting.persistency.fatransactionfromaccounting;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FATRANSACTIONFROMACCOUNTING_T. */
public interface IFatransactionfromaccountingDao extends IDomainDao<FatransactionfromaccountingContainer> {
}
