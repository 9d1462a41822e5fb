package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.serverbase.persistency.PersistentObject;

public class PurchaseRegisterInvoice extends PersistentObject {
	static final int PRIORITY = 5;


	public PurchaseRegisterInvoice() {
		super(PRIORITY);
	}

	public PurchaseRegisterInvoice(Batch batch) {
		super(PRIORITY);
		throw new UnsupportedOperationException("PurchaseRegisterInvoice.<init>");
	}

	public void addWorkflow(PurchaseWorkflow purchaseWorkflow) {
		throw new UnsupportedOperationException("PurchaseRegisterInvoice.addWorkflow");
	}
}
