package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.base.UtilitiesManager;

/** Access to the DAO of the dunned open item copies. */
final class DunningOpenItemCopy {

	private DunningOpenItemCopy() {
	}

	/**
	 * Looks the bean up on every call; no instance of this class is ever made.
	 */
	static IDunningoicopyDao dao() {
		return UtilitiesManager.getBean("dunningoicopyDao", IDunningoicopyDao.class);
	}
}
