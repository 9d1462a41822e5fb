package com.dravodor.accounting.domain.purchaseregister;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of PURCHASEWORKFLOW_T. */
public class PurchaseworkflowContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidinvoice;
	public Date date;
	public String emailaddress;
	public String note;
	public String sentfrom;
	public String sentto;
	public int status;
}
