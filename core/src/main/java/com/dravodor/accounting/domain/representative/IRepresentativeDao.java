package com.dravodor.accounting.domain.representative;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to REPRESENTATIVE_T (bean {@code representativeDao}). */
public interface IRepresentativeDao extends IDomainDao<RepresentativeContainer> {
}
