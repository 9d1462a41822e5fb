package de.dravodor.accounting.domain.z4session;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of Z4PAYMENT_T: one payment (open item, through its allocation) taken into a Z4 report
 * session (reporting of foreign payments to the Bundesbank).
 */
public class Z4paymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object ids. The field names match the columns queried in Z4PaymentPersistencyManager.
	 */
	public String oidz4session;
	public String oidopenitem;
	public String oidallocation;
}
