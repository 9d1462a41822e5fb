package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ACCMAINTPERSACC_T (bean {@code accmaintpersaccDao}). */
public interface IAccmaintpersaccDao extends IDomainDao<AccmaintpersaccContainer> {
}
