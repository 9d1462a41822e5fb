package com.dravodor.personnel.persistency.employee.selfservicepassword;

import com.dravodor.framework.domain.setting.IDomainDao;

/**
 * Data access to SELFSERVICEPASSWORD_T (bean {@code selfservicepasswordDao}).
 */
public interface ISelfservicepasswordDao extends IDomainDao<SelfservicepasswordContainer> {
}
