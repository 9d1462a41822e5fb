package com.dravodor.personnel.persistency.designationtype.wagefactor;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of WAGEFACTOR_T: a wage factor (Vergütungsfaktor), its key. */
public class WagefactorContainer extends PersistencyContainer {
	/**
	 * The only column declared here. The periods are in WAGEFACTORTP_T.
	 */
	public String wagefactorkey;
}
