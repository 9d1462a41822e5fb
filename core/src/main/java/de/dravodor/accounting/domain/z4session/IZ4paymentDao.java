package de.dravodor.accounting.domain.z4session;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to Z4PAYMENT_T (bean {@code z4paymentDao}). */
public interface IZ4paymentDao extends IDomainDao<Z4paymentContainer> {
}
