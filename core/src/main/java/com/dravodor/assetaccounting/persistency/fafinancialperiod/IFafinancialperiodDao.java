package com.dravodor.assetaccounting.persistency.fafinancialperiod;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAFINANCIALPERIOD_T. */
public interface IFafinancialperiodDao extends IDomainDao<FafinancialperiodContainer> {
}
