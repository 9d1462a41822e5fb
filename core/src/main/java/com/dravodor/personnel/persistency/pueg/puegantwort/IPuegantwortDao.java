package com.dravodor.personnel.persistency.pueg.puegantwort;

import com.dravodor.framework.domain.setting.IDomainDao;

/**
 * Data access to PUEGANTWORT_T (bean {@code puegantwortDao}).
 */
public interface IPuegantwortDao extends IDomainDao<PuegantwortContainer> {
}
