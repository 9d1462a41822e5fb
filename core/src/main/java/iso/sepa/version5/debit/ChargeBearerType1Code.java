/*
 * Enum of DEBT, CRED, SHAR and SLEV, written as the constant names. fromValue uses valueOf, which
 * throws for an unknown name or null.
 */
package iso.sepa.version5.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ChargeBearerType1Code")
@XmlEnum
public enum ChargeBearerType1Code {

    DEBT,
    CRED,
    SHAR,
    SLEV;

    public String value() {
        return name();
    }

    public static ChargeBearerType1Code fromValue(String v) {
        return valueOf(v);
    }
}
