package com.dravodor.personnel.domain.reports.eubp.receive;

import com.dravodor.personnel.domain.eubp.receive.EubpReceive;
import com.dravodor.personnel.domain.eubp.receive.EubpResponse;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * One row per euBP response file read. Fields are property paths of the response ("vosz.dateinummer",
 * "dssm.statustext", ...); the fields "VOSZDataSource", "DSSMDataSource", "DSGMDataSource" and
 * "NCSZDataSource" give the records of the row as data sources for the subreports (the DSGM rows
 * again have "parts", "dsum" and "dbfes" for theirs).
 */
public class EubpReceiveProtocolReportDataSource implements JRDataSource {

	private final EubpReceive mEubpReceive;
	private final Iterator<EubpResponse> mIterator;
	private EubpResponse mCurrent;

	public EubpReceiveProtocolReportDataSource(EubpReceive eubpReceive) {
		mEubpReceive = eubpReceive;
		// The iterator is taken once, so the data source is a single pass: after next() has
		// returned false it cannot be read again.
		mIterator = eubpReceive.getEubpResponses().iterator();
	}

	public Map<String, Object> createParameters() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("ProcedureName", mEubpReceive.getProcedureName());
		parameters.put("FileDescription", mEubpReceive.getFileDescription());
		parameters.put("NumberOfResponses", mEubpReceive.getEubpResponses().size());
		return parameters;
	}

	@Override
	public boolean next() {
		if (!mIterator.hasNext())
			return false;
		mCurrent = mIterator.next();
		return true;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		// Valid only after next() has returned true; before that mCurrent is null.
		switch (field.getName()) {
			case "VOSZDataSource":
				return single(mCurrent.getVosz());
			case "DSSMDataSource":
				return single(mCurrent.getDssm());
			case "DSGMDataSource":
				// DSGM is a list and gives one subreport row per record. VOSZ, DSSM and NCSZ are
				// single records.
				return new JRBeanCollectionDataSource(mCurrent.getDsgms());
			case "NCSZDataSource":
				return single(mCurrent.getNcsz());
			case "RecipientName":
				// Without a recipient the field is null rather than an error.
				return mCurrent.getDEUVRecipient() == null ? null
						: mCurrent.getDEUVRecipient().getCurrentDEUVRecipientTP().getName();
			default:
				// Any other field name is read as a property path of the response, e.g.
				// "vosz.dateinummer".
				return ReportBeanDataSource.readProperty(mCurrent, field.getName());
		}
	}

	/**
	 * A missing record gives an empty data source, so the subreport prints no rows instead of
	 * failing.
	 */
	private static JRDataSource single(Object record) {
		return new JRBeanCollectionDataSource(record == null ? List.of() : List.of(record));
	}
}
