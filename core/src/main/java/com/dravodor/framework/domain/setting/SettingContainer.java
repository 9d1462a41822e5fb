/*
 * SETTING_T row; DomainRows matches each column to the Setting field of that lowercase name, e.g.
 * username to mUserName.
 */
package com.dravodor.framework.domain.setting;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of SETTING_T. */
public class SettingContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String application;
	public String section;
	public String username;
	public String settingkey;
	public String value;
}
