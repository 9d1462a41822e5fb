package com.dravodor.accounting.domain.invoiceallocation;

import java.util.Comparator;

/**
 * Orders allocations so that accounts whose isCustomer is true come first, then by short address
 * ignoring case. For example, a customer with short address "z" sorts before a non-customer with
 * short address "a".
 */
class OpenItemAllocationIgnoreCaseComparatorShortAddress implements Comparator<OpenItemAllocation> {

	private static Comparator<OpenItemAllocation> sComparator = new OpenItemAllocationIgnoreCaseComparatorShortAddress();

	public int compare(OpenItemAllocation openItem1, OpenItemAllocation openItem2) {
		int returnValue = 0;
		try {					
			boolean bCreditor1 = openItem1.getPersonalAccount().isCustomer();			
			boolean bCreditor2 = openItem2.getPersonalAccount().isCustomer();
			if (bCreditor1) {
				if (!bCreditor2) {
					returnValue = -1; 					
				}
			} else {
				if (bCreditor2) {
					returnValue = 1;
				}
			}			
			// The short address comparison only breaks ties within the same customer flag.
			if (returnValue == 0) {
				returnValue = openItem1.getPersonalAccount().getShortAddress().compareToIgnoreCase(openItem2.getPersonalAccount().getShortAddress());
			}
		} catch (Exception e) {			
			// A null account or short address raises an exception that is logged here, and the
			// pair then counts as equal.
			OpenItemAllocation.LOGGER.error("Error in Comparator ", e);
		}
		return returnValue;
	}

	public static Comparator<OpenItemAllocation> getComparator() {
		return sComparator;
	}

}
