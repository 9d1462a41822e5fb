/*
 * Maps a postal address: street, postal code, town and country as single text fields, followed by
 * any number of AdrLine lines. The single fields are set through setters, and lines are added to
 * the list from getAdrLine.
 */
package ch.iso.version3.debit;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddress6", propOrder = {
    "strtNm",
    "pstCd",
    "twnNm",
    "ctry",
    "adrLine"
})
public class PostalAddress6 {

    @XmlElement(name = "StrtNm")
    protected String strtNm;
    @XmlElement(name = "PstCd")
    protected String pstCd;
    @XmlElement(name = "TwnNm")
    protected String twnNm;
    @XmlElement(name = "Ctry")
    protected String ctry;
    @XmlElement(name = "AdrLine")
    protected List<String> adrLine;

    public void setStrtNm(String value) {
        this.strtNm = value;
    }

    public void setPstCd(String value) {
        this.pstCd = value;
    }

    public void setTwnNm(String value) {
        this.twnNm = value;
    }

    public void setCtry(String value) {
        this.ctry = value;
    }

    // Creates the list lazily and returns the live instance, so added lines are written in
    // insertion order after Ctry.
    public List<String> getAdrLine() {
        if (adrLine == null) {
            adrLine = new ArrayList<>();
        }
        return this.adrLine;
    }
}
