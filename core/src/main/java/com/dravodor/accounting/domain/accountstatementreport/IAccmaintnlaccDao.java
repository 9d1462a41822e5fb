package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ACCMAINTNLACC_T (bean {@code accmaintnlaccDao}). */
public interface IAccmaintnlaccDao extends IDomainDao<AccmaintnlaccContainer> {
}
