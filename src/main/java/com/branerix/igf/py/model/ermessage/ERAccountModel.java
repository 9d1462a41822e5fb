/*
 * Copies the data of either a DSBD record (IDeuvDsbd) or a DSAK record (IDeuvDsak) into one flat,
 * mutable model with the same fields, so callers can handle both kinds alike. Each constructor
 * reads the source's getters once and fills every field; for DSBD, fields the source does not
 * supply get fixed values. The DSBD path also rewrites the advice state. The setters overwrite
 * single fields without any checks.
 */
package com.branerix.igf.py.model.ermessage;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.core.util.Assert;
import com.dravodor.personnel.domain.deuv.deuvdsbd.IDeuvDsbd;
import com.dravodor.personnel.domain.deuv.dsak.dsak.IDeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;

import java.time.LocalDate;

/**
 * Wrapper zu IDeuvDsbd bzw. IDeuvDsak
 *
 */
public class ERAccountModel {
    private ObjectIdentifierModel ident;                        // OID von IDeuvDsbd or IDeuvDsak
    private String bbnr;                                        // bbnrVerursacher oder bbnrBeschBetrieb
    private String bbnrHealthfund;                              // bbnrEmpfaenger or NULL
    private String descHealthfund;                              // Descr. healthfund or NULL
    private String createdon;                                   // Inserted timestamp
    private LocalDate validfrom;                                // Validfrom date
    private int currentfilenumber;                              // Current filenumber
    private String errormessage;                                // Collected errormessage
    private AdviceStateEnum advicestate;
    private String canceled;



    /**
     * Default constructor
     * 
     */
    public ERAccountModel() {
    }


    /**
     * Alles wird auf Model gemapped
     * 
     * @param dsbd dsbd
     */
    public ERAccountModel(IDeuvDsbd dsbd) {
        // Fails at once on a null source, before ObjectIdentifierModel or any getter is called on
        // it.
        Assert.notNull(dsbd);

        this.ident = new ObjectIdentifierModel(dsbd);
        this.bbnr = dsbd.getBbnrBeschBetrieb();
        // This mapping reads no receiver from a DSBD record, so both health fund fields stay null
        // for this kind and callers must accept null here.
        this.bbnrHealthfund = null;
        this.descHealthfund = null;
        this.createdon = dsbd.getDatumErstellung();
        // Uses the null-tolerant conversion, so a missing event date gives a null validfrom; the
        // DSAK constructor calls toLocalDate instead.
        this.validfrom = SimpleModelMapper.getInstance().toLocalDateOrNull(dsbd.getDatumEreignis());
        this.currentfilenumber = dsbd.getCurrentFileNumber();
        this.errormessage = dsbd.getErrorMessage();
        this.advicestate = dsbd.getAdviceState();

        // Übermittelte Daten ohne Dateinummer gelten als Initialzustand
        if (currentfilenumber == 0 && (advicestate == AdviceStateEnum.UEBERMITTELT || dsbd.getTransmitted())) {
            // Example: file number 0 with state UEBERMITTELT, or with the transmitted flag set,
            // becomes INITIALZUSTAND, while file number 5 with UEBERMITTELT keeps its state. The
            // test reads the fields assigned above, so it must stay after them.
            advicestate = AdviceStateEnum.INITIALZUSTAND;
        }

        // Every model built from a DSBD record is marked "N", whereas the DSAK path copies
        // whatever the source returns.
        this.canceled = "N";
    }


    /**
     * Alles wird auf Model gemapped
     * 
     * @param dsak dsak
     */
    public ERAccountModel(IDeuvDsak dsak) {
        Assert.notNull(dsak);

        this.ident = new ObjectIdentifierModel(dsak);
        this.bbnr = dsak.getBbnrVerursacher();
        this.bbnrHealthfund = dsak.getBbnrEmpfaenger();
        // The name is looked up once, from the receiver number, at construction time; a later
        // setBbnrHealthfund does not change descHealthfund.
        this.descHealthfund = DeuvHelper.getHealthFundName(dsak.getBbnrEmpfaenger());
        this.createdon = dsak.getDatumErstellung();
        this.validfrom = SimpleModelMapper.getInstance().toLocalDate(dsak.getGueltigAb());
        this.currentfilenumber = dsak.getFileNumber();
        this.errormessage = dsak.getErrorMessage();
        this.advicestate = dsak.getAdviceState();
        // Copied unchanged, so the value is whatever the DSAK record returns, not only "N".
        this.canceled = dsak.getCanceled();
    }


    public ObjectIdentifierModel getIdent() {
        return ident;
    }


    public void setIdent(ObjectIdentifierModel ident) {
        this.ident = ident;
    }


    public String getBbnr() {
        return bbnr;
    }


    public void setBbnr(String bbnr) {
        this.bbnr = bbnr;
    }


    public String getBbnrHealthfund() {
        return bbnrHealthfund;
    }


    public void setBbnrHealthfund(String bbnrHealthfund) {
        this.bbnrHealthfund = bbnrHealthfund;
    }


    public String getDescHealthfund() {
        return descHealthfund;
    }


    public void setDescHealthfund(String descHealthfund) {
        this.descHealthfund = descHealthfund;
    }


    public String getCreatedon() {
        return createdon;
    }


    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }


    public LocalDate getValidfrom() {
        return validfrom;
    }


    public void setValidfrom(LocalDate validfrom) {
        this.validfrom = validfrom;
    }


    public int getCurrentfilenumber() {
        return currentfilenumber;
    }


    public void setCurrentfilenumber(int currentfilenumber) {
        this.currentfilenumber = currentfilenumber;
    }


    public String getErrormessage() {
        return errormessage;
    }


    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }


    public AdviceStateEnum getAdvicestate() {
        return advicestate;
    }


    public void setAdvicestate(AdviceStateEnum advicestate) {
        this.advicestate = advicestate;
    }


    public String getCanceled() {
        return canceled;
    }


    public void setCanceled(String canceled) {
        this.canceled = canceled;
    }
}
