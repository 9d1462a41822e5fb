/*
 * Maps the references of a transaction for JAXB, binding only the end-to-end identification and
 * the mandate identification; either getter returns null when its element is absent.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransactionReferences2", propOrder = {
    "endToEndId",
    "mndtId"
})
public class TransactionReferences2 {

    @XmlElement(name = "EndToEndId")
    protected String endToEndId;
    @XmlElement(name = "MndtId")
    protected String mndtId;

    public String getEndToEndId() {
        return endToEndId;
    }

    public String getMndtId() {
        return mndtId;
    }
}
