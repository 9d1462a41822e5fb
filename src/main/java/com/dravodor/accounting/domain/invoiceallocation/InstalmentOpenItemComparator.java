/*
 * Orders remainder open items by their open item's reference number, converted with
 * StringMapper.toString and compared with String.compareTo, so the order is case-sensitive and
 * character by character.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Comparator;

class InstalmentOpenItemComparator implements Comparator<RemainderOpenItem> {

	private static Comparator<RemainderOpenItem> sComparator = new InstalmentOpenItemComparator();

	public int compare(RemainderOpenItem remainderOpenItem1, RemainderOpenItem remainderOpenItem2) {
		int returnValue = 0;
		try {
			returnValue = StringMapper.toString(remainderOpenItem1.getOpenItem().getReferenceNumber()).compareTo( StringMapper.toString(remainderOpenItem2.getOpenItem().getReferenceNumber()));
		} catch (Exception e) {
			// Any exception is printed and the pair counts as equal.
			ExceptionMapper.printException(e);			
		}
		return returnValue;
	}

	public static Comparator<RemainderOpenItem> getComparator() {
		return sComparator;
	}

}
