package com.dravodor.framework.domain.setting;

import com.dravodor.framework.domain.setting.IDomainDao;

/** Data access to SETTING_T (bean {@code settingDao}). */
public interface ISettingDao extends IDomainDao<SettingContainer> {
}
