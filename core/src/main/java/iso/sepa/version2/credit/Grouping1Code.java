/*
 * Closed set of grouping codes; JAXB reads and writes each constant under its own name.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Grouping1Code")
@XmlEnum
public enum Grouping1Code {

    SNGL,
    GRPD,
    MIXD;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static Grouping1Code fromValue(String v) {
        return valueOf(v);
    }
}
