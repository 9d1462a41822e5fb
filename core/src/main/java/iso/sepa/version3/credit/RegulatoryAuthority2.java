/*
 * Names the authority that regulatory reporting goes to, by country only, as the single optional
 * Ctry element under the Authrty child of RegulatoryReporting3.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegulatoryAuthority2", propOrder = {
    "ctry"
})
public class RegulatoryAuthority2 {

    @XmlElement(name = "Ctry")
    protected String ctry;

    public void setCtry(String value) {
        this.ctry = value;
    }
}
