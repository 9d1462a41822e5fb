package com.dravodor.assetaccounting.persistency.fixedassetattachment;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of FIXEDASSETATTACHMENT_T. */
public interface IFixedassetattachmentDao extends IDomainDao<FixedassetattachmentContainer> {
}
