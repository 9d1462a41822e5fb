/*
 * Single payment method code, DD; value and fromValue map to and from the constant name.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type PaymentMethod2Code.
 */
@XmlType(name = "PaymentMethod2Code")
@XmlEnum
public enum PaymentMethod2Code {

    DD;

    public String value() {
        return name();
    }

    /**
     * Any text other than DD throws IllegalArgumentException.
     */
    public static PaymentMethod2Code fromValue(String v) {
        return valueOf(v);
    }

}
