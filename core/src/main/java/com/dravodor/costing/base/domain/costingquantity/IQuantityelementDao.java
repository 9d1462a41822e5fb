package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to QUANTITYELEMENT_T (bean {@code quantityelementDao}). */
public interface IQuantityelementDao extends IDomainDao<QuantityelementContainer> {
}
