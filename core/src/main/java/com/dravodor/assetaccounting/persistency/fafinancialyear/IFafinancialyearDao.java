package com.dravodor.assetaccounting.persistency.fafinancialyear;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAFINANCIALYEAR_T. */
public interface IFafinancialyearDao extends IDomainDao<FafinancialyearContainer> {
}
