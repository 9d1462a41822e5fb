/*
 * Holds the outcome of one qualified VAT check: a result type for each of name, street, postcode
 * and town, an overall result, the response time, the validity window and the raw response code.
 * Only responseCode and confirmLetter can change after construction, through their setters; every
 * other field is final.
 */
package com.dravodor.framework.domain.country.vatcheck;

import java.util.Date;

/**
 * Result of a "qualified" VAT check (with company details e.g. name, address).
 */
public class VATQualifiedCheck {

    /**
     * Each match field holds the result type set by whichever service built this check; the
     * constructor accepts null without checking.
     */
    private final VATQualifiedCheckResultType nameMatch;
    private final VATQualifiedCheckResultType streetMatch;
    private final VATQualifiedCheckResultType postcodeMatch;
    private final VATQualifiedCheckResultType townMatch;
    private final VATQualifiedCheckResultType responseMatch;
    private final Date responseDateTime;
    /**
     * This field is not final, so a caller can replace the code after construction via
     * setResponseCode.
     */
    private String responseCode;
    private final String lookupVatId;
    private final Date validFrom;
    private final Date validTo;
    private final String requestId;
    private boolean confirmLetter;


    /**
     * Arguments are positional and several share a type, so swapping two match results or two
     * dates still compiles; VATRestMapper passes them in exactly this order.
     */
    public VATQualifiedCheck(
        VATQualifiedCheckResultType nameMatch, VATQualifiedCheckResultType streetMatch,
        VATQualifiedCheckResultType postcodeMatch, VATQualifiedCheckResultType townMatch,
        VATQualifiedCheckResultType responseMatch, Date responseDateTime, String responseCode,
        String lookupVatId, Date validFrom, Date validTo, String requestId,
        boolean RetrieveADVCheckConfirmationLetter
    ) {
        this.nameMatch = nameMatch;
        this.streetMatch = streetMatch;
        this.postcodeMatch = postcodeMatch;
        this.townMatch = townMatch;
        this.responseMatch = responseMatch;
        this.responseDateTime = responseDateTime;
        this.responseCode = responseCode;
        this.lookupVatId = lookupVatId;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.requestId = requestId;
        this.confirmLetter = RetrieveADVCheckConfirmationLetter;
    }

    public VATQualifiedCheckResultType getNameMatch() {
        return nameMatch;
    }

    public VATQualifiedCheckResultType getStreetMatch() {
        return streetMatch;
    }

    public VATQualifiedCheckResultType getPostcodeMatch() {
        return postcodeMatch;
    }

    public VATQualifiedCheckResultType getTownMatch() {
        return townMatch;
    }

    public VATQualifiedCheckResultType getResponseMatch() {
        return responseMatch;
    }

    /**
     * Dates are stored and returned as the same Date instances the constructor received, so a
     * caller that mutates one also changes this object.
     */
    public Date getResponseDateTime() {
        return responseDateTime;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getLookupVatId() {
        return lookupVatId;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isConfirmLetter() {
        return confirmLetter;
    }

    public void setConfirmLetter(boolean confirmVatCheckLetter) {
        this.confirmLetter = confirmVatCheckLetter;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
