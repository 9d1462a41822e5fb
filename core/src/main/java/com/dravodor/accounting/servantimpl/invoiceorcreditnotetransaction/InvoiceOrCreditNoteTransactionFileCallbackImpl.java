package com.dravodor.accounting.servantimpl.invoiceorcreditnotetransaction;

/**
 * An empty class with no members; it holds no state and does nothing.
 */
public class InvoiceOrCreditNoteTransactionFileCallbackImpl {
}
