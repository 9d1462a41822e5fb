/*
 * Maps a purpose choice for JAXB, binding only its Cd element; getCd returns null when the element
 * is absent.
 */
package nl.sepa.camt053.version00102;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Purpose2Choice", propOrder = {
    "cd"
})
public class Purpose2Choice {

    @XmlElement(name = "Cd")
    protected String cd;

    public String getCd() {
        return cd;
    }
}
