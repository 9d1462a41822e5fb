/*
 * Carries country column values between the database and Country; eucodes and sepacodeset come as
 * strings, while Country exposes them as booleans.
 */
package com.dravodor.framework.domain.country;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COUNTRY_T. */
public class CountryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String isocode;
	public String description;
	public String eucodes;
	public String sepacodeset;
}
