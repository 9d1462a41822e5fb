/*
 * Account holder type for DbtrAcct in a direct debit transaction. Its only mapped field is the
 * required Id choice, which carries the IBAN.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type CashAccount16-CH_IdAndCurrency.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashAccount16-CH_IdAndCurrency", propOrder = {"id"})
public class CashAccount16CHIdAndCurrency {

    @XmlElement(name = "Id", required = true)
    protected AccountIdentification4ChoiceCH id;

    public void setId(AccountIdentification4ChoiceCH value) {
        this.id = value;
    }
}
