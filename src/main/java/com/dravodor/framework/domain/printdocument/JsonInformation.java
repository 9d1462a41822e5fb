package com.dravodor.framework.domain.printdocument;

/**
 * Informationen, um Belege als archiviert zu kennzeichnen
 */
class JsonInformation {

    /**
     * All five values are kept as strings, including year and isCustomer.
     */
    private String company;
    private String year;
    private String code;
    private String isCustomer;
    private String sequenzNumber;


    /**
     * Every field starts as an empty string rather than null, so getters on a fresh object never
     * return null unless a setter is given null.
     */
    public JsonInformation() {
        this.company = "";
        this.year = "";
        this.code = "";
        this.isCustomer = "";
        this.sequenzNumber = "";
    }


    /**
     * @return the company
     */
    public String getCompany() {
        return this.company;
    }

    /**
     * @param companyValue the company to set
     */
    public void setCompany(String companyValue) {
        this.company = companyValue;
    }


    /**
     * @return the year
     */
    public String getYear() {
        return this.year;
    }

    /**
     * @param finYearValue the year to set
     */
    public void setYear(String finYearValue) {
        this.year = finYearValue;
    }


    /**
     * @return the code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * @param accountValue the code to set
     */
    public void setCode(String accountValue) {
        this.code = accountValue;
    }


    /**
     * @return the isCustomer
     */
    public String getIsCustomer() {
        return this.isCustomer;
    }

    /**
     * @param isCustomerValue the isCustomer to set
     */
    public void setIsCustomer(String isCustomerValue) {
        this.isCustomer = isCustomerValue;
    }


    /**
     * @return the sequenzNumber
     */
    public String getSequenzNumber() {
        return this.sequenzNumber;
    }

    /**
     * @param sequenceNumberValue the sequenzNumber to set
     */
    public void setSequenzNumber(String sequenceNumberValue) {
        this.sequenzNumber = sequenceNumberValue;
    }

}
