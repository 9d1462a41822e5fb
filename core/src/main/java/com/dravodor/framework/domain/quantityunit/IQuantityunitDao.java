package com.dravodor.framework.domain.quantityunit;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to QUANTITYUNIT_T (bean {@code quantityunitDao}). */
public interface IQuantityunitDao extends IDomainDao<QuantityunitContainer> {
}
