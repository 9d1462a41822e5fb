/*
 * Accepts the master data file, authorization token, session and progress bar without keeping any
 * of them. importXml returns without doing anything, and getCreated and getUpdated both return
 * null.
 */
package com.dravodor.personnel.domain.reports.masterdataimport.accidentinsurancefund;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.personnel.domain.global.masterdata.Stammdatendatei;
import com.dravodor.personnel.domain.reports.masterdataimport.MasterDataImportProgressBar;
import java.util.Date;

public class AIFImport {
	public AIFImport() {
	}

	public AIFImport(Stammdatendatei stammdatendatei, AuthorizationToken authorizationToken, PersistencySession persistencySession, MasterDataImportProgressBar masterDataImportProgressBar) {
	}

	public void importXml(Date date) {
	}

	public String getCreated() {
		return null;
	}

	public String getUpdated() {
		return null;
	}
}
