/*
 * Organisation identifier given as a mandatory id string with an optional scheme name choice,
 * written id first; OrganisationIdentification4 holds a list of these.
 */
package iso.sepa.version3.credit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenericOrganisationIdentification1", propOrder = {
    "id",
    "schmeNm"
})
public class GenericOrganisationIdentification1 {

    // Stored as given; a null id omits the element even though it is declared required.
    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "SchmeNm")
    protected OrganisationIdentificationSchemeName1Choice schmeNm;

    public void setId(String value) {
        this.id = value;
    }

    public void setSchmeNm(OrganisationIdentificationSchemeName1Choice value) {
        this.schmeNm = value;
    }
}
