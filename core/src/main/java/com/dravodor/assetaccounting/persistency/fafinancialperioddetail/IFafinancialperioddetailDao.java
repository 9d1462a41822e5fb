package com.dravodor.assetaccounting.persistency.fafinancialperioddetail;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FAFINANCIALPERIODDETAIL_T. */
public interface IFafinancialperioddetailDao extends IDomainDao<FafinancialperioddetailContainer> {
}
