package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoicePayableTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.base.exception.BusinessDomainException;
import java.util.ArrayList;
import java.util.List;

/**
 * A purchase invoice entered in the purchase invoice register: a payable invoice that is not posted
 * yet but goes through a verification workflow ({@link PurchaseWorkflow}) before it is posted as an
 * {@link InvoicePayableTransaction}.
 */
public class PurchaseRegisterInvoice extends InvoicePayableTransaction {

	private List<PurchaseWorkflow> mWorkflows;

	public PurchaseRegisterInvoice(Batch batch) throws BusinessDomainException {
		super(batch, TRANSACTIONPERSISTENCYTYPE_REGULAR);
		// A new invoice starts with an empty list, so getWorkflows does not read stored steps.
		mWorkflows = new ArrayList<>();
	}

	/** a register invoice read from its row */
	public PurchaseRegisterInvoice(boolean readOnly, int transactionPersistencyType) {
		// mWorkflows stays null here, so the first getWorkflows call loads the stored steps.
		super(readOnly, transactionPersistencyType);
	}

	@Override
	public TransactionType getTransactionType() {
		return TransactionType.PURCHASE_REGISTER_INVOICE;
	}

	@Override
	public boolean isPurchaseRegisterInvoice() {
		return true;
	}

	/** the workflow steps of the invoice, the oldest first */
	public PurchaseWorkflow[] getWorkflows() {
		if (mWorkflows == null) {
			// The steps are copied into an ArrayList because Arrays.asList is fixed-size and
			// addWorkflow appends to this list.
			mWorkflows = new ArrayList<>(java.util.Arrays.asList(PurchaseWorkflow.getWorkflows(this)));
		}
		// This returns a new array, so changing it does not change the invoice's steps.
		return mWorkflows.toArray(new PurchaseWorkflow[0]);
	}

	/** adds the next workflow step (it is saved with the invoice) */
	public void addWorkflow(PurchaseWorkflow workflow) {
		// The stored steps are loaded first, so the new step is appended after them and does not
		// replace them.
		getWorkflows();
		mWorkflows.add(workflow);
	}

	/** the status of the last workflow step, NONE without one */
	public PurchaseInvoiceRegisterStatus getRegisterStatus() {
		PurchaseWorkflow[] workflows = getWorkflows();
		// With the steps kept oldest first, the last element is the latest step.
		return workflows.length == 0 ? PurchaseInvoiceRegisterStatus.NONE : workflows[workflows.length - 1].getStatus();
	}
}
