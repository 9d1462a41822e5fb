package com.branerix.igf.fi.model.invoiceallocation;


public class InvoiceAllocationModel {

}
