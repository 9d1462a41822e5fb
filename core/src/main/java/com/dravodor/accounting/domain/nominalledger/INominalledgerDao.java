package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NOMINALLEDGER_T. */
public interface INominalledgerDao extends IDomainDao<NominalledgerContainer> {
}
