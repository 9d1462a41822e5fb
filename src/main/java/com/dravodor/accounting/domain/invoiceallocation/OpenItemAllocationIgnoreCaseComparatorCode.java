/*
 * Orders allocations so that accounts whose isCustomer is true come first, then by account code
 * ignoring case. For example, a customer with code "b" sorts before a non-customer with code "A".
 */
package com.dravodor.accounting.domain.invoiceallocation;

import java.util.Comparator;

class OpenItemAllocationIgnoreCaseComparatorCode implements Comparator<OpenItemAllocation> {

	private static Comparator<OpenItemAllocation> sComparator = new OpenItemAllocationIgnoreCaseComparatorCode();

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
			// The code comparison only breaks ties within the same customer flag.
			if (returnValue == 0) {
				returnValue = openItem1.getPersonalAccount().getCode().compareToIgnoreCase(openItem2.getPersonalAccount().getCode());
			}			
		} catch (Exception e) {
			// Any exception, such as a missing account or null code, is logged and the pair counts
			// as equal.
			OpenItemAllocation.LOGGER.error("Error in Comparator ", e);			
		}
		return returnValue;
	}

	public static Comparator<OpenItemAllocation> getComparator() {
		return sComparator;
	}

}
