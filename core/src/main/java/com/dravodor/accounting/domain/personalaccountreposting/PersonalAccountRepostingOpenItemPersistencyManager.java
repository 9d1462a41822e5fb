package com.dravodor.accounting.domain.personalaccountreposting;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.UtilitiesManager;
import javax.sql.DataSource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Open items taken into a reposting of personal accounts (PAREPOSTINGOI_T): an item is in
 * processing while its reposting row is not finished.
 */
public class PersonalAccountRepostingOpenItemPersistencyManager {

	private static JdbcTemplate jdbc() {
		// Each call builds a new template over the "dataSource" bean.
		return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
	}

	/** true if the open item belongs to a reposting that is still being processed. */
	public static boolean isInProcessing(OpenItem openItem) {
		// A new open item has no stored row, so it cannot be part of a reposting, and no query is
		// run.
		if (openItem.isNew()) {
			return false;
		}
		Integer count = jdbc().queryForObject(
				"SELECT COUNT(*) FROM PAREPOSTINGOI_T WHERE oidopenitem = ? AND isprocessed = FALSE", Integer.class,
				openItem.getObjectid());
		// Any unfinished reposting row of the item counts. A null count is treated as none.
		return count != null && count > 0;
	}
}
