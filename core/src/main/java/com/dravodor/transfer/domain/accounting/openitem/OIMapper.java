package com.dravodor.transfer.domain.accounting.openitem;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.transfer.domain.accounting.invoicetransaction.TransferOpenItem;

public class OIMapper {

	public void fillOpenItem(OpenItem openItem, TransferOpenItem transferOpenItem) {
		throw new UnsupportedOperationException("OIMapper.fillOpenItem");
	}
}
