package com.dravodor.framework.domain.protocolreports;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The protocol printed with a report that ran from a preset: one line (Field_Label, Field_Value)
 * per line of the preset protocol, and a last line when the report found no data. The header
 * parameters carry the report name, the company, the print time and whether there was data.
 */
public class PresetProtocolReportDataSource implements JRDataSource {

	public static final String FIELD_LABEL = "Field_Label";
	public static final String FIELD_VALUE = "Field_Value";
	public static final String PARAMETER_REPORT = "Parameter_Report";
	public static final String PARAMETER_COMPANY = "Parameter_Company";
	public static final String PARAMETER_PRINTTIME = "Parameter_PrintTime";
	public static final String PARAMETER_HASDATA = "Parameter_HasData";

	/**
	 * Index 0 is the label and index 1 the value of the line added when there is no data.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PresetProtocolReport", new String[] { "Ergebnis", "Es wurden keine Daten gefunden." });

	private final List<PresetProtocolReportContainer> mLines = new ArrayList<>();
	private final Map<String, Object> mParameters = new HashMap<>();
	/**
	 * Starts before the first line, so next() must be called before getFieldValue.
	 */
	private int mIndex = -1;

	/**
	 * @param company the company's short name, or the company itself (its current address gives
	 *            the short name)
	 */
	public PresetProtocolReportDataSource(String reportName, Object company, Language language, String printTime,
			PresetProtocolReportContainer[] lines, boolean hasData) {
		mParameters.put(PARAMETER_REPORT, reportName);
		mParameters.put(PARAMETER_COMPANY, companyName(company));
		mParameters.put(PARAMETER_PRINTTIME, printTime);
		mParameters.put(PARAMETER_HASDATA, hasData);
		if (lines != null) {
			for (PresetProtocolReportContainer line : lines) {
				// Null entries are dropped.
				if (line != null) {
					mLines.add(line);
				}
			}
		}
		// The no-data line comes after all preset lines, so it is always last.
		if (!hasData) {
			mLines.add(new PresetProtocolReportContainer(TEXTS.getString(language, 0), TEXTS.getString(language, 1)));
		}
	}

	private static String companyName(Object company) {
		if (company instanceof Company) {
			Company c = (Company) company;
			// The current address's short name, else the company code.
			return c.getCurrentAddress() != null ? c.getCurrentAddress().getShortName() : c.getCode();
		}
		// Any other object is shown by toString; null becomes empty text.
		return company == null ? "" : company.toString();
	}

	/** the header parameters of the protocol */
	public Map<String, Object> getParameters() {
		// The live map, not a copy; a caller's changes reach the report.
		return mParameters;
	}

	@Override
	public boolean next() {
		mIndex++;
		// There is no rewind: once past the end it keeps returning false, and another pass needs a
		// new instance.
		return mIndex < mLines.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		// Throws IndexOutOfBoundsException when called before next() or after the last line.
		PresetProtocolReportContainer line = mLines.get(mIndex);
		switch (field.getName()) {
		case FIELD_LABEL:
			return line.getLabel() == null ? "" : line.getLabel();
		case FIELD_VALUE:
			return line.getValue() == null ? "" : line.getValue();
		default:
			// An unknown field name fails here instead of printing empty.
			throw new IllegalArgumentException("PresetProtocolReport has no field " + field.getName());
		}
	}
}
