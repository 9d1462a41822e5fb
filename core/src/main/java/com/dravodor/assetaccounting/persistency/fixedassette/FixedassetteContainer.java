package com.dravodor.assetaccounting.persistency.fixedassette;

import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;

/**
 * Row of FIXEDASSETTE_T: a user's copy of an asset row as of a history date (for reports with
 * history). Same columns as FIXEDASSET_T; the object id is the asset's, the last user id is the
 * user the copy belongs to.
 */
public class FixedassetteContainer extends FixedassetContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The date the copy reflects; the report selection picks copies by last user id, not by this
	 * date.
	 */
	public java.util.Date historydate;
}
