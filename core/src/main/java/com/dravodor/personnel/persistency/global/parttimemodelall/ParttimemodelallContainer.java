package com.dravodor.personnel.persistency.global.parttimemodelall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PARTTIMEMODELALL_T.
 */
public class ParttimemodelallContainer extends PersistencyContainer {
	public String parttimemodelkey;

	public String minimumincrease;

	public String increasepi;

	public String minimumnetwage;

	public boolean limitationofdues;

	public String longdescription;

	public String typeofcontract;
}
