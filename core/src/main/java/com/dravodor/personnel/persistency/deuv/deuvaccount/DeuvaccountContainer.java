package com.dravodor.personnel.persistency.deuv.deuvaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvaccountContainer extends PersistencyContainer {
	public String reasonofdelivery;
	public Date validfrom;
}
