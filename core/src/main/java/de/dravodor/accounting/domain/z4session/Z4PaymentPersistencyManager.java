package de.dravodor.accounting.domain.z4session;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;

/**
 * Tells whether a payment is in a Z4 list (Z4PAYMENT_T): such payments are reported and must not
 * be changed or cancelled any more.
 */
public class Z4PaymentPersistencyManager {

	/**
	 * Only static methods, so there is no instance.
	 */
	private Z4PaymentPersistencyManager() {
	}

	public static boolean isInZ4List(OpenItemAllocation openItemAllocation) {
		// True as soon as any Z4PAYMENT_T row references the object id of the allocation.
		return dao().exists(Restrictions.eq("oidallocation", openItemAllocation.getObjectid()));
	}

	public static boolean isInZ4List(OpenItem openItem) {
		return dao().exists(Restrictions.eq("oidopenitem", openItem.getObjectid()));
	}

	private static IZ4paymentDao dao() {
		// The bean is looked up on every call.
		return UtilitiesManager.getBean("z4paymentDao", IZ4paymentDao.class);
	}
}
