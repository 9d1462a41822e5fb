package com.dravodor.assetaccounting.persistency.facostcentre;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FACOSTCENTRE_T. */
public interface IFacostcentreDao extends IDomainDao<FacostcentreContainer> {
}
