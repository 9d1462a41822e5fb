package com.dravodor.assetaccounting.persistency.fixedassetareate;

import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;

/**
 * Row of FIXEDASSETAREATE_T: a user's copy of an asset area row as of a history date (for reports
 * with history). Same columns as FIXEDASSETAREA_T; the last user id is the user the copy belongs to.
 */
public class FixedassetareateContainer extends FixedassetareaContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The date the copy holds the area's values as of.
	 */
	public java.util.Date historydate;
}
