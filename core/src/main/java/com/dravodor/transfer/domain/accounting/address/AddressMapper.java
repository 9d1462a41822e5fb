package com.dravodor.transfer.domain.accounting.address;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;

public class AddressMapper {

	/**
	 * Not reached: its only caller, PAEntryMapper.fillCashPersonalAccountEntry, has no caller (no cash
	 * transaction import), and the transfer open item carries no address fields.
	 */
	public static void fillCustSupAddress(TransferOpenItem transferOpenItem, CustSupAddress custSupAddress, Object object, boolean bValue) {
		// Any call fails at once, and the message names the method.
		throw new UnsupportedOperationException("AddressMapper.fillCustSupAddress");
	}
}
