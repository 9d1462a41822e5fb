/*
 * Groups a payment's service level, local instrument and sequence type, all required and written
 * in that order.
 */
package ch.sepa.version3.debit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the complex type PaymentTypeInformation20-CH.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentTypeInformation20-CH", propOrder = {"svcLvl", "lclInstrm", "seqTp"})
public class PaymentTypeInformation20CH {

    // Service level wrapper whose code is limited to ServiceLevel8CodeCH.
    @XmlElement(name = "SvcLvl", required = true)
    protected ServiceLevel8CHCode svcLvl;

    @XmlElement(name = "LclInstrm", required = true)
    protected LocalInstrument2CH lclInstrm;

    // One of FRST, RCUR, FNAL or OOFF.
    @XmlElement(name = "SeqTp", required = true)
    protected SequenceType1Code seqTp;

    public void setSvcLvl(ServiceLevel8CHCode value) {
        this.svcLvl = value;
    }

    public void setLclInstrm(LocalInstrument2CH value) {
        this.lclInstrm = value;
    }

    public void setSeqTp(SequenceType1Code value) {
        this.seqTp = value;
    }
}
