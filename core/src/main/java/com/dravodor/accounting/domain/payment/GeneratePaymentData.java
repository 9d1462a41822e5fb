/*
 * Holds the stored values of one generated payment as public fields, each read back through a
 * plain getter with no logic, so a loader can set the fields directly and a reader uses the
 * getters.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.EsrPayment;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import java.math.BigDecimal;
import java.util.Date;

/** The stored data of a generated payment, handed to GeneratePayment.setData by the persistency manager. */
public class GeneratePaymentData
{
    /**
     * All fields are public and have no setters; each keeps whatever was assigned to it, null
     * included.
     */
    public EsrPayment esrPayment;
    public PersonalAccountAssociation association;
    public boolean withSubAccounts;
    public Supplier factoringSupplier;
    public String numberAtFactoringCompany;
    public Date executeDate;
    /**
     * A plain flag; the split payment object itself is held separately in splitPaymentObject.
     */
    public boolean splitPayment;
    public BigDecimal splitPaymentBaseVatAmount;
    public SplitPayment splitPaymentObject;

    public EsrPayment getEsrPayment() { return esrPayment; }

    public PersonalAccountAssociation getAssociation() { return association; }

    public boolean isWithSubAccounts() { return withSubAccounts; }

    public Supplier getFactoringSupplier() { return factoringSupplier; }

    public String getNumberAtFactoringCompany() { return numberAtFactoringCompany; }

    public Date getExecuteDate() { return executeDate; }

    public boolean isSplitPayment() { return splitPayment; }

    public BigDecimal getSplitPaymentBaseVatAmount() { return splitPaymentBaseVatAmount; }

    /**
     * Returns splitPaymentObject, not the flag that isSplitPayment reads.
     */
    public SplitPayment getSplitPayment() { return splitPaymentObject; }

}
