/*
 * Single-constant currency enum, so Ccy can only be EUR. fromValue uses valueOf and throws
 * IllegalArgumentException for any other code.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type ActiveOrHistoricCurrencyCode-CH_EUR.
 */
@XmlType(name = "ActiveOrHistoricCurrencyCode-CH_EUR")
@XmlEnum
public enum ActiveOrHistoricCurrencyCodeCHEUR {

    EUR;

    public String value() {
        return name();
    }

    public static ActiveOrHistoricCurrencyCodeCHEUR fromValue(String v) {
        return valueOf(v);
    }

}
