/*
 * Holds the per-payment values the Credit Agricole export needs. Each one is looked up through
 * CreditAgricoleReverseFactoringUtils on first use and then kept. A lookup that returns null is
 * not cached, so the next call repeats it.
 */
package com.dravodor.accounting.domain.payment.reversefactoring.creditagricole;

import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.base.configuration.Configuration;

import java.util.Date;

public class CreditAgricolePaymentContext {

    private final GeneratePayment payment;
    private final Configuration configuration;

    /**
     * Lazily filled caches, where null means not fetched yet.
     */
    private String contractNumber;
    private Date uploadDate;
    private String supplierId;

    public CreditAgricolePaymentContext(GeneratePayment payment, Configuration configuration) {
        this.payment = payment;
        this.configuration = configuration;
    }

    public String getContractNumber() {
        if (this.contractNumber == null) {
            this.contractNumber = CreditAgricoleReverseFactoringUtils.getContractNumber(payment, configuration);
        }

        return contractNumber;
    }

    public Date getUploadDate() {
        if (uploadDate == null) {
            uploadDate = CreditAgricoleReverseFactoringUtils.getUploadDate();
        }

        return uploadDate;
    }

    /**
     * Always INHOUSE, so the line generator's header totals use payment amounts rather than
     * original amounts.
     */
    public CreditAgricoleReverseFactoringContractType getContractType() {
        return CreditAgricoleReverseFactoringContractType.INHOUSE;
    }

    public String getSupplierId() {
        if (supplierId == null) {
            supplierId = CreditAgricoleReverseFactoringUtils.getSupplierId(payment, configuration);
        }

        return supplierId;
    }
}
