package com.dravodor.framework.domain.advisor;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to ADVISOR_T (bean {@code advisorDao}). */
public interface IAdvisorDao extends IDomainDao<AdvisorContainer> {
}
