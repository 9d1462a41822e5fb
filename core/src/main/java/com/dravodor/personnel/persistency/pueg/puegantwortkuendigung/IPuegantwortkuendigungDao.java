package com.dravodor.personnel.persistency.pueg.puegantwortkuendigung;

import com.dravodor.framework.domain.setting.IDomainDao;

/**
 * Data access to PUEGANTWORTKUENDIGUNG_T (bean {@code puegantwortkuendigungDao}).
 */
public interface IPuegantwortkuendigungDao extends IDomainDao<PuegantwortkuendigungContainer> {
}
