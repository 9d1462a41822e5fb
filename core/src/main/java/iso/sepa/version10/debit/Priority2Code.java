/*
 * Two instruction priorities, HIGH and NORM, whose constant names are also their XML text.
 */
package iso.sepa.version10.debit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the simple type Priority2Code.
 */
@XmlType(name = "Priority2Code")
@XmlEnum
public enum Priority2Code {

    HIGH,
    NORM;

    public String value() {
        return name();
    }

    /**
     * The match is case-sensitive; for example, norm throws IllegalArgumentException.
     */
    public static Priority2Code fromValue(String v) {
        return valueOf(v);
    }

}
