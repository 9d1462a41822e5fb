/*
 * Builds every row in the constructor as a three-string array of file name, text and data set,
 * with file rows first and error rows after. Next and getFieldValue then serve the rows by index
 * to JasperReports. createParameters gives the procedure name and the count of report files, and
 * that count leaves out the error rows.
 */
package com.dravodor.personnel.domain.reports.eubp.receive;

import com.dravodor.personnel.domain.deuvmessaging.basictypes.FileWithText;
import com.dravodor.personnel.domain.eubp.receive.EubpAcknowledgement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Rows of the euBP acknowledgement protocol: first each processed acknowledgement file with its
 * result text, then each data set with errors (fields "FileName", "Text", "Dataset").
 */
public class EubpAcknowledgementReportDataSource implements JRDataSource {

	private final EubpAcknowledgement mEubpAcknowledgement;
	private final List<String[]> mRows = new ArrayList<>();
	private int mIndex = -1;

	public EubpAcknowledgementReportDataSource(EubpAcknowledgement eubpAcknowledgement) {
		mEubpAcknowledgement = eubpAcknowledgement;
		for (FileWithText file : eubpAcknowledgement.getFilesForReport()) {
			// File rows have no data set, so their Dataset field is null.
			mRows.add(new String[] { file.getFileName(), file.getText(), null });
		}
		// A file with two faulty data sets gives two rows; the order of error rows follows the
		// map's iteration order.
		for (Map.Entry<File, List<String>> entry : eubpAcknowledgement.getEubpAcknowledgementErrors().getErrors().entrySet()) {
			for (String dataset : entry.getValue()) {
				mRows.add(new String[] { entry.getKey().getName(), "Datensatz fehlerhaft", dataset });
			}
		}
	}

	public Map<String, Object> createParameters() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("ProcedureName", mEubpAcknowledgement.getProcedureName());
		// Example: 3 files and 5 faulty data sets give 8 rows, but NumberOfFiles is 3.
		parameters.put("NumberOfFiles", mEubpAcknowledgement.getFilesForReport().size());
		return parameters;
	}

	@Override
	public boolean next() {
		mIndex++;
		return mIndex < mRows.size();
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		// Valid only after next has returned true; at index -1 or past the end, get throws.
		String[] row = mRows.get(mIndex);
		switch (field.getName()) {
			case "FileName":
				return row[0];
			case "Text":
				return row[1];
			case "Dataset":
				return row[2];
			default:
				throw new JRException("Feld " + field.getName() + " gibt es im euBP-Bestätigungsprotokoll nicht");
		}
	}
}
