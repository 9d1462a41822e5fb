package com.dravodor.personnel.domain.bea.suggestion;

import com.dravodor.personnel.domain.bea.dbag.BeaDbag;

/**
 * Fills the employer block DBAG of a BEA message from the data a suggestion helper has gathered
 * (employer, persons in charge, working time).
 */
public class CreateSuggestionDbagHelper {

	/**
	 * Holds no state, so this one shared instance serves every caller in the package.
	 */
	static final CreateSuggestionDbagHelper INSTANCE = new CreateSuggestionDbagHelper();

	public void fillDbag(CreateSuggestionHelper helper, BeaDbag dbag) {
		// The helper does all the filling; this only forwards to it.
		helper.fillDbag(dbag);
	}
}
