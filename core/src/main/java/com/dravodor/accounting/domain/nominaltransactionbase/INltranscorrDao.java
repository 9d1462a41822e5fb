package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.framework.domain.setting.IDomainDao;

/** DAO of NLTRANSCORR_T. */
public interface INltranscorrDao extends IDomainDao<NltranscorrContainer> {
}
