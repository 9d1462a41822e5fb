package com.dravodor.assetaccounting.persistency.calcmethod;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of CALCMETHOD_T. */
public interface ICalcmethodDao extends IDomainDao<CalcmethodContainer> {
}
