package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NOMINALLEDGERACCOUNT_T. */
public interface INominalledgeraccountDao extends IDomainDao<NominalledgeraccountContainer> {
}
