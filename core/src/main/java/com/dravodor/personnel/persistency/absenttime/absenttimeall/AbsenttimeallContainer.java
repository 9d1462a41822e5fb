/*
 * Carries one ABSENTTIMEALL_T row as three public String columns that callers read and set
 * directly.
 */
package com.dravodor.personnel.persistency.absenttime.absenttimeall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of ABSENTTIMEALL_T.
 */
public class AbsenttimeallContainer extends PersistencyContainer {
	public String shortdescription;

	public String absenttimekey;

	public String deuvabsenttimekey;
}
