/*
 * A party given by a name and an identification choice. Neither is marked required, so either
 * getter may return null.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartyIdentification32", propOrder = {
    "nm",
    "id"
})
public class PartyIdentification32 {

    @XmlElement(name = "Nm")
    protected String nm;
    @XmlElement(name = "Id")
    protected Party6Choice id;

    // The name is returned as the XML gave it, with no trimming.
    public String getNm() {
        return nm;
    }

    public Party6Choice getId() {
        return id;
    }
}
