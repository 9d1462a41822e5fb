/*
 * Plain public fields, one per stored Advisor value; Advisor.PM is typed on this container
 * together with Advisor.
 */
package com.dravodor.framework.domain.advisor;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of ADVISOR_T. */
public class AdvisorContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String name;
	public String phone;
	public String email;
	public String usercode;
}
