package com.dravodor.framework.domain.printdocument;


public class EInvoiceDocType {

}
