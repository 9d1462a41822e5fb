/*
 * Feeds JasperReports. Next walks the account's persisted DSSTs once, and getFieldValue answers
 * four field names for the current DSST. GetParameters supplies the header from the account,
 * today's date and the session user. The iterator is built in the constructor, so one instance
 * serves one fill.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.dsag.EubpDsag;
import com.dravodor.personnel.domain.eubp.dsst.EubpDsst;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Rows of the euBP create protocol: one per file (DSST) written for the account, with file number,
 * file name, company number and company description of the file.
 */
public class EubpCreateReportDataSource implements JRDataSource {

	private final EubpAccount mEubpAccount;
	private final Iterator<EubpDsst> mIterator;
	private EubpDsst mCurrentDsst;

	public EubpCreateReportDataSource(EubpAccount eubpAccount) {
		mEubpAccount = eubpAccount;
		// The DSST array is read once here, and the iterator walks it in array order.
		mIterator = Arrays.asList(eubpAccount.getDsstsPersistent()).iterator();
	}

	@Override
	public boolean next() {
		if (!mIterator.hasNext())
			return false;
		// getFieldValue relies on this; before the first successful next, mCurrentDsst is null.
		mCurrentDsst = mIterator.next();
		return true;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		switch (field.getName()) {
			case "Dateinummer":
				return mCurrentDsst.getFileNumber();
			case "Dateiname":
				return mCurrentDsst.getFileName();
			case "BetriebsNr":
				return mCurrentDsst.getBbnrVU();
			case "Betrieb":
				EubpDsag eubpDsag = mCurrentDsst.getEubpDsag();
				// A DSST without a company record prints an empty company description.
				return eubpDsag == null ? "" : eubpDsag.getShortDescription();
			default:
				// A field name in the template that is not listed here fails the whole fill.
				throw new JRException("Feld " + field.getName() + " gibt es im euBP-Protokoll nicht");
		}
	}

	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("Datum", DateMapper.toDDMMYYYYPointSeparationString(DateHelper.today()));
		parameters.put("Benutzer", SessionContext.getInstance().getSession().getUserCode());
		parameters.put("Pruefbetrieb", mEubpAccount.getShortDescription());
		parameters.put("BetriebsNrPruefbetrieb", mEubpAccount.getBbnrvu());
		// Example: a period from 01.01.2020 to 31.12.2023 gives "01.01.2020 bis 31.12.2023".
		parameters.put("Pruefzeitraum", DateMapper.toDDMMYYYYPointSeparationString(mEubpAccount.getValidFrom()) + " bis "
				+ DateMapper.toDDMMYYYYPointSeparationString(mEubpAccount.getValidUntil()));
		parameters.put("DateinummerVon", mEubpAccount.getFileNumberFrom());
		parameters.put("DateinummerBis", mEubpAccount.getFileNumberUntil());
		parameters.put("Pfad", EubpHelper.getPerfidiaPath(mEubpAccount.getDeuvSender()));
		return parameters;
	}
}
