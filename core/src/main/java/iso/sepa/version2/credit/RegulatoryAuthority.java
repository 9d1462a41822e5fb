/*
 * Holds the country of a regulatory authority as a single optional AuthrtyCtry string, written as
 * given without any check.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegulatoryAuthority", propOrder = {
    "authrtyCtry"
})
public class RegulatoryAuthority {

    @XmlElement(name = "AuthrtyCtry")
    protected String authrtyCtry;

    public void setAuthrtyCtry(String value) {
        this.authrtyCtry = value;
    }
}
