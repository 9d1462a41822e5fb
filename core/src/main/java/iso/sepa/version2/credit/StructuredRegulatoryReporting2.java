/*
 * Structured regulatory detail that holds only a free-text code; when cd is null, the details
 * element is written with no Cd child.
 */
package iso.sepa.version2.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StructuredRegulatoryReporting2", propOrder = {
    "cd"
})
public class StructuredRegulatoryReporting2 {

    @XmlElement(name = "Cd")
    protected String cd;

    public void setCd(String value) {
        this.cd = value;
    }
}
