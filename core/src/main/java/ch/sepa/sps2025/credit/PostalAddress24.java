package ch.sepa.sps2025.credit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PostalAddress24.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddress24", propOrder = {"twnNm", "ctry", "adrLine"})
public class PostalAddress24 {

    // Only town, country and free address lines are mapped. TwnNm and Ctry come before all AdrLine
    // elements.
    @XmlElement(name = "TwnNm")
    protected String twnNm;

    @XmlElement(name = "Ctry")
    protected String ctry;

    @XmlElement(name = "AdrLine")
    protected List<String> adrLine;

    public void setTwnNm(String value) {
        this.twnNm = value;
    }

    public void setCtry(String value) {
        this.ctry = value;
    }

    /**
     * Live list of the AdrLine elements; add to it to write more of them.
     */
    public List<String> getAdrLine() {
        if (adrLine == null) {
            adrLine = new ArrayList<>();
        }
        return this.adrLine;
    }
}
