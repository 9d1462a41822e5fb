/*
 * Static entry points to Setting rows. An object id gives a Setting built with that id, with no
 * query made here. Query and the four-value lookup go through Setting.PM and return read-only
 * objects.
 */
package com.dravodor.framework.domain.setting;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads Setting objects from SETTING_T. */
public class SettingPersistencyManager {

	public static Setting getSetting(String objectid) {
		return objectid == null ? null : new Setting(objectid);
	}

	public static Setting[] query(Order[] order, Criterion criterion) {
		return Setting.PM.query(order, criterion, new Setting[0]);
	}

	/** the setting of application, section, user and key, or null */
	public static Setting getSetting(String application, String section, String user, String key) {
		// A null order leaves the row order to the DAO. All four columns must match, and the names
		// used are the container's column names.
		Setting[] found = query(null, com.dravodor.base.persistency.criterion.Restrictions.conjunction(
				com.dravodor.base.persistency.criterion.Restrictions.eq("application", application),
				com.dravodor.base.persistency.criterion.Restrictions.eq("section", section),
				com.dravodor.base.persistency.criterion.Restrictions.eq("username", user),
				com.dravodor.base.persistency.criterion.Restrictions.eq("settingkey", key)));
		// When several rows share the four values, only the first one returned is used.
		return found.length == 0 ? null : found[0];
	}
}
