/*
 * Builds a JasperReports data source that prints the settings of a preset as label/value rows.
 * createPresetProtocolDataSource fills the header parameters and appends the rows in print order
 * through line(), which looks up each label index in TEXTS for the run's language. The report
 * engine then reads the parameters through getParameters and walks the rows with next and
 * getFieldValue, which share mIndex. Without a filter, only the preset code row, the note row and,
 * when hasData is false, the no-data row are printed.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.EnumTexts;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.extendedquery.AttributeStruct;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * The protocol printed with a scheduled asset report: one line (Field_Label, Field_Value) per
 * setting of the preset the report ran with — report, preset, areas, financial year, currency, each
 * filter element, sort and group total attributes, options — and a last line when the report found
 * no data. The header parameters carry the report name, preset code, print time and output medium.
 */
public class PresetProtocolReportDataSourceForScheduler implements JRDataSource {

	/**
	 * Field and parameter names must match those declared in the report template; getFieldValue
	 * answers only the two field names and throws for any other.
	 */
	public static final String FIELD_LABEL = "Field_Label";
	public static final String FIELD_VALUE = "Field_Value";
	public static final String PARAMETER_REPORT = "Parameter_Report";
	public static final String PARAMETER_PRESET = "Parameter_Preset";
	public static final String PARAMETER_PRINTTIME = "Parameter_PrintTime";
	public static final String PARAMETER_MEDIA = "Parameter_Media";
	public static final String PARAMETER_ARCHIVE = "Parameter_Archive";

	/**
	 * Label texts are addressed by the literal indexes passed to line() and getString, so entries
	 * may only be appended, never inserted or reordered. Indexes 11 and 12 supply the value of the
	 * two boolean options, and index 13 supplies the value of the last row.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PresetProtocolReport", new String[] { "Vorlage", "Bemerkung", "Abschreibungsbereiche", "Geschäftsjahr", "Währung", // 0-4
					"Filter", "Sortierung", "Gruppensummen", "Haupt-/Unteranlagen", "Mit Historie", // 5-9
					"Mit Zusatztexten", "Ja", "Nein", "Es wurden keine Daten gefunden.", "Ergebnis" }); // 10-14

	private final List<String[]> mLines = new ArrayList<>();
	private final Map<String, Object> mParameters = new HashMap<>();
	/**
	 * Starts before the first row so that the first next() moves to row 0; a getFieldValue call
	 * made before next() would read index -1 and fail.
	 */
	private int mIndex = -1;

	private PresetProtocolReportDataSourceForScheduler() {
	}

	public static PresetProtocolReportDataSourceForScheduler createPresetProtocolDataSource(FixedAssetReportStruct preset,
			String oidLanguage, FixedAssetReportEnum report, String printTime, ReportMediaType mediaType, boolean isAdditionalOutputArchive,
			boolean hasData) {
		Language language = LanguageManager.getInstance().getLanguage(oidLanguage);
		PresetProtocolReportDataSourceForScheduler ds = new PresetProtocolReportDataSourceForScheduler();
		ds.mParameters.put(PARAMETER_REPORT, EnumTexts.toString(language, report));
		ds.mParameters.put(PARAMETER_PRESET, preset.code);
		ds.mParameters.put(PARAMETER_PRINTTIME, printTime);
		// A missing medium is stored as an empty string.
		ds.mParameters.put(PARAMETER_MEDIA, mediaType == null ? "" : mediaType.name());
		ds.mParameters.put(PARAMETER_ARCHIVE, isAdditionalOutputArchive);

		ds.line(language, 0, preset.code);
		ds.line(language, 1, preset.note);
		FixedAssetReportFilterStruct filter = preset.filter;
		if (filter != null) {
			if (filter.areaShortSeq != null) {
				List<String> areas = new ArrayList<>();
				for (int i = 0; i < filter.areaShortSeq.length; i++) {
					areas.add(filter.areaShortSeq[i].code);
				}
				ds.line(language, 2, String.join(", ", areas));
			}
			// yearShort() is read only when discriminator() is true; otherwise no year row is
			// printed.
			if (filter.financialYear != null && filter.financialYear.discriminator()) {
				ds.line(language, 3, filter.financialYear.yearShort().code);
			}
			if (filter.currency != null) {
				ds.line(language, 4, filter.currency.code);
			}
			if (filter.filtersSeq != null) {
				for (ExtendedFilterStruct f : filter.filtersSeq) {
					// Adds one row per filter element: field name, operation text and value,
					// separated by spaces. A null value leaves a trailing space after the
					// operation.
					ds.line(language, 5, FixedAssetReportFilterMapper.getFixedAssetFieldNames(f.attributeCode, null) + " "
							+ EnumTexts.toString(language, f.operation) + " " + (f.stringValue == null ? "" : f.stringValue));
				}
			}
			// Once a filter exists, the sort row and the group total row are always printed, with
			// an empty value when the sequence is null or empty.
			ds.line(language, 6, names(filter.sortSeq));
			ds.line(language, 7, names(filter.groupTotalSeq));
			if (filter.mainSubCompactedType != null) {
				ds.line(language, 8, EnumTexts.toString(language, filter.mainSubCompactedType));
			}
			ds.line(language, 9, TEXTS.getString(language, filter.withHistory ? 11 : 12));
			ds.line(language, 10, TEXTS.getString(language, filter.withAdditionalText ? 11 : 12));
		}
		if (!hasData) {
			ds.line(language, 14, TEXTS.getString(language, 13));
		}
		return ds;
	}

	private static String names(AttributeStruct[] attributes) {
		List<String> names = new ArrayList<>();
		if (attributes != null) {
			for (AttributeStruct a : attributes) {
				// An entered attribute name wins; a null or empty name falls back to the field
				// name mapped from the attribute code. Example: the names "Cost" and "" give
				// "Cost, " followed by the mapped name of the second code.
				names.add(a.attributeName != null && !a.attributeName.isEmpty() ? a.attributeName
						: FixedAssetReportFilterMapper.getFixedAssetFieldNames(a.attributeCode, null));
			}
		}
		return String.join(", ", names);
	}

	private void line(Language language, int label, String value) {
		// The label is an index into TEXTS. A null value is stored as an empty string, so the
		// value field never yields null.
		mLines.add(new String[] { TEXTS.getString(language, label), value == null ? "" : value });
	}

	/** the header parameters of the protocol */
	public Map<String, Object> getParameters() {
		return mParameters;
	}

	@Override
	public boolean next() {
		mIndex++;
		// Once past the last row, every further call returns false, because mIndex is never reset.
		return mIndex < mLines.size();
	}

	@Override
	public Object getFieldValue(JRField field) {
		String[] line = mLines.get(mIndex);
		switch (field.getName()) {
		case FIELD_LABEL:
			return line[0];
		case FIELD_VALUE:
			return line[1];
		default:
			throw new IllegalArgumentException("PresetProtocolReport has no field " + field.getName());
		}
	}
}
