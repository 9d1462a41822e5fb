/*
 * Contract variants of the Credit Agricole export. Both write INVOICES in the header's contract
 * type field and differ only in the code used in the file name.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

public enum CreditAgricoleReverseFactoringContractType {
    INHOUSE("INVOICES", "INH"),
    FULL("INVOICES", "FUL");

    private String exportValue;
    private String fileName;

    CreditAgricoleReverseFactoringContractType(String exportValue, String fileName) {
        this.exportValue = exportValue;
        this.fileName = fileName;
    }

    public String exportValue(){
        return exportValue;
    }
    public String fileName(){
        return fileName;
    }

}
