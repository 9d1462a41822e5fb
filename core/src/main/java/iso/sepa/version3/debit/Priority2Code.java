/*
 * Enum whose constant names, HIGH and NORM, are the XML text. fromValue relies on valueOf and
 * throws IllegalArgumentException for any other string.
 */
package iso.sepa.version3.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Priority2Code")
@XmlEnum
public enum Priority2Code {

    HIGH,
    NORM;

    public String value() {
        return name();
    }

    public static Priority2Code fromValue(String v) {
        return valueOf(v);
    }
}
