/*
 * Feeds a JasperReports data source with one row per persistent record of the cancelled account
 * and supplies the report header through getParameters. It reads the storno account, so it must be
 * built from an EubpCancellation after makeCancellation has run. The iterator is created once in
 * the constructor, so the rows can be walked only once. next() moves mCurrentDsst forward and
 * getFieldValue reads from it; getParameters does not depend on the iteration.
 */
package com.dravodor.personnel.domain.reports.eubp.cancel;

import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsag;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * DataSource for EubpCancelAccountReport.
 */
public class EubpCancelAccountReportDataSource implements JRDataSource {

    /** The EubpCancellation-Helper. */
    private final EubpCancellation mEubpCancellation;
    /** The EubpAccount for cancellation. */
    private final EubpAccount mEubpAccountStorno;
    /** The effectiv-date. */
    private final Date mEffectiveDate;
    /** The valid-date. */
    private final Date mValidDate;
    /** The Iterator. */
    private final Iterator<EubpDsst> mIterator;
    /** The current element of the iteration. */
    private EubpDsst mCurrentDsst;

    /**
     * Standard Constructor.
     * 
     * @param eubpCancellation
     *            The EubpCancellation.
     */
    public EubpCancelAccountReportDataSource(EubpCancellation eubpCancellation) {
        mEubpCancellation = eubpCancellation;
        // getEubpAccountStorno stays null until makeCancellation assigns it, so the next two lines
        // would fail on an EubpCancellation that has not run yet.
        mEubpAccountStorno = eubpCancellation.getEubpAccountStorno();
        // The storno account copied these dates from the original account; they give the period
        // for the sender and recipient history lookups in getParameters.
        mEffectiveDate = mEubpAccountStorno.getEffectiveFrom();
        mValidDate = mEubpAccountStorno.getValidUntil();
        // Rows come from the original account, not the storno account, so records that were not
        // cancelled are listed too, just without storno values.
        mIterator = Arrays.asList(eubpCancellation.getEubpAccount().getDsstsPersistent()).iterator();
    }

    @Override
    public boolean next() throws JRException {
        // When the rows run out, mCurrentDsst keeps the last row and only false is returned.
        boolean hasNext = mIterator.hasNext();
        if (hasNext) {
            mCurrentDsst = mIterator.next();
        }
        return hasNext;
    }

    /**
     * Gets the value of the given field for the current element.
     * 
     * @param fieldName
     *            The name of the field.
     * @return the value
     */
    public Object getFieldValue(String fieldName) {
        // Any field name not matched here falls through to the empty string at the end, so an
        // unknown report field shows blank rather than failing.
        switch (fieldName) {
        case "Dateinummer":
            return mCurrentDsst.getFileNumber();
        case "Dateiname":
            return mCurrentDsst.getFileName();
        case "Dateinummer Storno":
            // Only records that were VERARBEITET have a storno entry; for any other row the lookup
            // returns null and the storno fields stay empty.
            return mEubpCancellation.getEubpDsstStorno(mCurrentDsst.getObjectid()) == null ? null
                : mEubpCancellation.getEubpDsstStorno(mCurrentDsst.getObjectid()).getFileNumber();
        case "Dateiname Storno":
            // Same lookup as the storno file number, so both storno columns are either filled or
            // empty together.
            return mEubpCancellation.getEubpDsstStorno(mCurrentDsst.getObjectid()) == null ? null
                : mEubpCancellation.getEubpDsstStorno(mCurrentDsst.getObjectid()).getFileName();
        case "BetriebsNrVerursacher":
            return mCurrentDsst.getBbnrVU();
        case "Bezeichnung":
            // A record without an attached Dsag shows an empty description.
            EubpDsag eubpDsag = mCurrentDsst.getEubpDsag();
            return eubpDsag == null ? "" : eubpDsag.getShortDescription();
        }
        return "";
    }

    @Override
    public Object getFieldValue(JRField jrField) {
        // JasperReports calls this overload; it delegates by field name to the String variant.
        return getFieldValue(jrField.getName());
    }

    /**
     * Gets the parameters.
     * 
     * @return the parameters
     */
    public Map<String, Object> getParameters() {
        // Sender and recipient data are taken from their histories for the storno account's
        // period, not from the currently active entries that makeCancellation used.
        DEUVSenderTP deuvSenderTP = mEubpAccountStorno.getDeuvSender().getHistory()
            .getItemOrNull(mEffectiveDate, mValidDate);
        DEUVRecipientTP deuvRecipientTP = mEubpAccountStorno.getDeuvRecipient().getHistory()
            .getItemOrNull(mEffectiveDate, mValidDate);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Waehrung", "Euro");
        parameters.put("Datum", DateMapper.toDDMMYYYYPointSeparationString(DateHelper.today()));
        // The user code comes from the session context, not from the token the print command was
        // created with.
        parameters.put("Benutzer", SessionContext.getInstance().getSession().getUserCode());
        parameters.put("DEUV_Absender", deuvSenderTP.getName());
        parameters.put("DEUV_Empfaenger", deuvRecipientTP.getName());
        parameters.put("BetriebsNrAbsender", deuvSenderTP.getStdCompanyNumber());
        parameters.put("BetriebsNrEmpfaenger", deuvRecipientTP.getStdCompanyNumber());
        parameters.put("Pruefbetrieb", mEubpAccountStorno.getShortDescription());
        parameters.put("BetriebsNrPruefbetrieb", mEubpAccountStorno.getBbnrvu());
        parameters.put("Liefertermin",
            DateMapper.toDDMMYYYYPointSeparationString(mEubpAccountStorno.getDeliveryDate()));
        // createdOn is kept as a DEUV timestamp string, so it is turned back into a Date before it
        // is formatted like the other dates.
        parameters.put("Erstelldatum",
            DateMapper.toDDMMYYYYPointSeparationString(DeuvBasics.deuvDateStringToDate(mEubpAccountStorno.getCreatedOn())));
        // Example: valid from 01.01.2020 until 31.12.2023 yields "01.01.2020 bis 31.12.2023".
        parameters.put("Pruefzeitraum",
            DateMapper.toDDMMYYYYPointSeparationString(mEubpAccountStorno.getValidFrom()) + " bis "
                + DateMapper.toDDMMYYYYPointSeparationString(mEubpAccountStorno.getValidUntil()));
        parameters.put("Pfad", EubpHelper.getPerfidiaPath(mEubpAccountStorno.getDeuvSender()));
        return parameters;
    }

}
