package com.dravodor.personnel.persistency.absenttime.absenttime;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ABSENTTIME_T: one absent-time kind of the catalogue (its periods are in ABSENTTIMETP_T).
 */
public class AbsenttimeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String absenttimekey;
	public String deuvabsenttimekey;
	public String deuvrelevant;
}
