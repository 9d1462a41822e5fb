package com.dravodor.accounting.domain.documenttype;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of DOCUMENTTYPE_T. */
public interface IDocumenttypeDao extends IDomainDao<DocumenttypeContainer> {
}
