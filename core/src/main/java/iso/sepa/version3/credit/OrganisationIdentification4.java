/*
 * Organisation identification holding a list of generic identifiers, each written as its own Othr
 * element in list order.
 */
package iso.sepa.version3.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganisationIdentification4", propOrder = {
    "othr"
})
public class OrganisationIdentification4 {

    @XmlElement(name = "Othr")
    protected List<GenericOrganisationIdentification1> othr;

    // Creates the list on the first call and returns it live, so callers add identifiers here
    // since there is no setter; an empty list writes no Othr element.
    public List<GenericOrganisationIdentification1> getOthr() {
        if (othr == null) {
            othr = new ArrayList<>();
        }
        return this.othr;
    }
}
