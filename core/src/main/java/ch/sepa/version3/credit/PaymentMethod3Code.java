/*
 * Codes accepted for PmtMtd. value() gives the constant name, and fromValue delegates to valueOf,
 * so unmatched input throws instead of returning null.
 */
package ch.sepa.version3.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type PaymentMethod3Code.
 */
@XmlType(name = "PaymentMethod3Code")
@XmlEnum
public enum PaymentMethod3Code {

    CHK,
    TRF,
    TRA;

    public String value() {
        return name();
    }

    public static PaymentMethod3Code fromValue(String v) {
        return valueOf(v);
    }

}
