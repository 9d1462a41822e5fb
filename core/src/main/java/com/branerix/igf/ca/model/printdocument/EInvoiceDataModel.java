/*
 * Held by EInvoiceArchiveModel as its e-invoice data; declares no members.
 */
package com.branerix.igf.ca.model.printdocument;


public class EInvoiceDataModel {

}
