/*
 * Enum of CHK, TRF and TRA, written as the constant names. fromValue calls valueOf, which throws
 * for any other string.
 */
package iso.sepa.version5.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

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
