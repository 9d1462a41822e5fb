/*
 * Closed set of service level codes, each bound to XML by its constant name, such as SEPA.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ServiceLevel1Code")
@XmlEnum
public enum ServiceLevel1Code {

    SEPA,
    SDVA,
    PRPT;

    public String value() {
        return name();
    }

    /**
     * valueOf throws for any text outside these three names.
     */
    public static ServiceLevel1Code fromValue(String v) {
        return valueOf(v);
    }
}
