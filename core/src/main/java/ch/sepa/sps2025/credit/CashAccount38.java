/*
 * Wraps an account identification and serves as the debtor account of a payment instruction and
 * the creditor account of each transaction; the identification it holds is IBAN-only.
 */
package ch.sepa.sps2025.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CashAccount38.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount38", propOrder = {"id"})
public class CashAccount38 {

    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4Choice id;

    public void setId(AccountIdentification4Choice value) {
        this.id = value;
    }
}
