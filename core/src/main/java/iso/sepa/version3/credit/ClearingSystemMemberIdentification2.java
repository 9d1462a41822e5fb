/*
 * Clearing system membership given by a single member id string, which the schema declares
 * mandatory.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClearingSystemMemberIdentification2", propOrder = {
    "mmbId"
})
public class ClearingSystemMemberIdentification2 {

    // A null value is accepted here and simply omits the MmbId element.
    @XmlElement(name = "MmbId", required = true)
    protected String mmbId;

    public void setMmbId(String value) {
        this.mmbId = value;
    }
}
