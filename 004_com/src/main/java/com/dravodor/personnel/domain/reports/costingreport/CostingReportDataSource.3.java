package com.dravodor.personnel.domain.reports.costingreport;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.personnel.domain.reports.PrintMethodeEnum;
import com.dravodor.personnel.domain.reports.costingreportpre.ColumnEnum;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * JasperReports data source for the costing report. Six configurable slots per row hold the
 * values, and the layout flags for each slot are derived from which column code sits in it.
 */
public class CostingReportDataSource implements JRDataSource
{

	// String
	private final Object FIELD_USER;
	private final Object FIELD_DATE;
	private final Object FIELD_RELEASE;
	private final Object FIELD_REPORT_NAME;
	private Object FIELD_FIRMA_BEZEICHNUNG;
	private Object FIELD_FIRMA_NR;
	private Object FIELD_COLUMN1;
	private Object FIELD_COLUMN2;
	private Object FIELD_COLUMN3;
	private Object FIELD_COLUMN4;
	private Object FIELD_COLUMN5;
	private Object FIELD_COLUMN6;
	private Object FIELD_COLUMN1_NAME;
	private Object FIELD_COLUMN2_NAME;
	private Object FIELD_COLUMN3_NAME;
	private Object FIELD_COLUMN4_NAME;
	private Object FIELD_COLUMN5_NAME;
	private Object FIELD_COLUMN6_NAME;
	private Object FIELD_PAGECHANGE;
	private final Object FIELD_VALIDFROM;
	private final Object FIELD_VALIDUNTIL;
	private final Object FIELD_EFFECTIVEFROM;
	private Object FIELD_ZUSATZ;
	private Object FIELD_MONAT;

	// Boolean
	private Boolean FIELD_RIGHT_1 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_2 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_3 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_4 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_5 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_6 = Boolean.FALSE;
	private Boolean FIELD_LEFT_1 = Boolean.TRUE;
	private Boolean FIELD_LEFT_2 = Boolean.TRUE;
	private Boolean FIELD_LEFT_3 = Boolean.TRUE;
	private Boolean FIELD_LEFT_4 = Boolean.TRUE;
	private Boolean FIELD_LEFT_5 = Boolean.TRUE;
	private Boolean FIELD_LEFT_6 = Boolean.TRUE;
	private Boolean FIELD_MONATLICH = Boolean.FALSE;
	private Boolean FIELD_BALKEN = Boolean.TRUE;

	// Parameter
	private int mAlignment;

	private int mColumn1;
	private int mColumn2;
	private int mColumn3;
	private int mColumn4;
	private int mColumn5;
	private int mColumn6;

	/**
	 * 10 is the "not selected" marker for these index fields; real values are the slot indexes 0
	 * to 5, and eliminateZeroAmountRows tests for 10 before it indexes a row.
	 */
	private int mColumnAmount = 10;
	private int mColumnValueType = 10;
	private int mColumnStatisticalValue = 10;
	private int mColumnAccount = 10;
	private int mColumnQuantity = 10;
	private int mColumnQuantityAmount = 10;
	private int mColumnPercentage = 10;

	private boolean mMonthly;
	private boolean mMonth;

	// Hilfe
	private boolean mNext = false;
	private boolean mCostCenter = false;
	private boolean mCostUnit = false;

	// Datenliste
	private final Iterator<Object[]> mColumnResultsIterator;
	private List<Object[]> mColumnResultsList = new ArrayList<Object[]>();

	// Ausdrucktyp
	private final PrintMethodeEnum mPrintMethode;

	/**
	 * Maps the selected column codes in the six slots to slot indexes 0 to 5. In each chain the
	 * first matching slot wins, so a duplicate code in a later slot is ignored.
	 */
	private void determineRowSettings()
	{
		// > Monat
		if ( mColumn1 == 14 )
			mMonth = true;
		else if ( mColumn2 == 14 )
			mMonth = true;
		else if ( mColumn3 == 14 )
			mMonth = true;
		else if ( mColumn4 == 14 )
			mMonth = true;
		else if ( mColumn5 == 14 )
			mMonth = true;
		else if ( mColumn6 == 14 )
			mMonth = true;
		// <

		// > Kostenstelle
		mCostCenter = hasColumn(
				ColumnEnum.CE_COSTCENTER,
				ColumnEnum.CE_COSTCENTER_KEY,
				ColumnEnum.CE_COSTCENTER_SHORTDESCRIPTION);
		// <

		// > Kosteneinheit
		if ( mColumn1 == 4 )
			mCostUnit = true;
		else if ( mColumn2 == 4 )
			mCostUnit = true;
		else if ( mColumn3 == 4 )
			mCostUnit = true;
		else if ( mColumn4 == 4 )
			mCostUnit = true;
		else if ( mColumn5 == 4 )
			mCostUnit = true;
		else if ( mColumn6 == 4 )
			mCostUnit = true;
		// <

		// Verteiler
		// > Betrag
		if ( mColumn1 == 12 )
		{
			// Numeric measure columns flip their slot from left to right alignment. Every other
			// slot keeps the default left alignment.
			mColumnAmount = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 12 )
		{
			mColumnAmount = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 12 )
		{
			mColumnAmount = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 12 )
		{
			mColumnAmount = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 12 )
		{
			mColumnAmount = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 12 )
		{
			mColumnAmount = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Menge
		if ( mColumn1 == 11 )
		{
			mColumnQuantity = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 11 )
		{
			mColumnQuantity = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 11 )
		{
			mColumnQuantity = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 11 )
		{
			mColumnQuantity = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 11 )
		{
			mColumnQuantity = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 11 )
		{
			mColumnQuantity = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Menge Betrag
		if ( mColumn1 == 13 )
		{
			mColumnQuantityAmount = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 13 )
		{
			mColumnQuantityAmount = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 13 )
		{
			mColumnQuantityAmount = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 13 )
		{
			mColumnQuantityAmount = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 13 )
		{
			mColumnQuantityAmount = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 13 )
		{
			mColumnQuantityAmount = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Prozent
		if ( mColumn1 == 23 )
		{
			mColumnPercentage = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 23 )
		{
			mColumnPercentage = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 23 )
		{
			mColumnPercentage = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 23 )
		{
			mColumnPercentage = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 23 )
		{
			mColumnPercentage = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 23 )
		{
			mColumnPercentage = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <
		// Verteiler

		// Werteart
		if ( mColumn1 == 10 )
			mColumnValueType = 0;
		else if ( mColumn2 == 10 )
			mColumnValueType = 1;
		else if ( mColumn3 == 10 )
			mColumnValueType = 2;
		else if ( mColumn4 == 10 )
			mColumnValueType = 3;
		else if ( mColumn5 == 10 )
			mColumnValueType = 4;
		else if ( mColumn6 == 10 )
			mColumnValueType = 5;
		// Werteart

		// Konto
		if ( mColumn1 == 19 )
			mColumnAccount = 0;
		else if ( mColumn2 == 19 )
			mColumnAccount = 1;
		else if ( mColumn3 == 19 )
			mColumnAccount = 2;
		else if ( mColumn4 == 19 )
			mColumnAccount = 3;
		else if ( mColumn5 == 19 )
			mColumnAccount = 4;
		else if ( mColumn6 == 19 )
			mColumnAccount = 5;
		// Konto

		// Statistischer Wert
		if ( mColumn1 == 20 )
			mColumnStatisticalValue = 0;
		else if ( mColumn2 == 20 )
			mColumnStatisticalValue = 1;
		else if ( mColumn3 == 20 )
			mColumnStatisticalValue = 2;
		else if ( mColumn4 == 20 )
			mColumnStatisticalValue = 3;
		else if ( mColumn5 == 20 )
			mColumnStatisticalValue = 4;
		else if ( mColumn6 == 20 )
			mColumnStatisticalValue = 5;
		// Statistischer Wert
	}

	/**
	 * Returns true as soon as any of the given codes occupies any of the six slots. An empty
	 * argument list returns false.
	 */
	private boolean hasColumn(ColumnEnum... columns)
	{
		for ( ColumnEnum column : columns )
		{
			int columnInt = column.value();
			if ( mColumn1 == columnInt ||
					mColumn2 == columnInt ||
					mColumn3 == columnInt ||
					mColumn4 == columnInt ||
					mColumn5 == columnInt ||
					mColumn6 == columnInt )
				return true;
		}
		return false;
	}

	private void eliminateZeroAmountRows()
	{
		List<Object[]> tmpResultsList = new ArrayList<Object[]>();
		Object[] results;
		for ( int i = 0; i < mColumnResultsList.size(); i++ )
		{
			results = mColumnResultsList.get(i);
			// This reuses the per-row fields as scratch, so afterwards they hold the last row
			// scanned, not the current report row.
			FIELD_COLUMN1 = results[0];
			FIELD_COLUMN2 = results[1];
			FIELD_COLUMN3 = results[2];
			FIELD_COLUMN4 = results[3];
			FIELD_COLUMN5 = results[4];
			FIELD_COLUMN6 = results[5];
			FIELD_PAGECHANGE = results[6];
			boolean amountIsNull = false;
			boolean quantityIsNull = false;
			boolean percentageIsNull = false;

			// Betrag ungleich 0
			if ( mColumnAmount != 10 )
			{
				// Strings count as zero only on an exact match of the comma-formatted text, so
				// "0.00" or "0" is kept. A null cell, or any type other than String or BigDecimal,
				// counts as non-zero and keeps the row.
				if ( results[mColumnAmount] instanceof String )
				{
					if ( ( (String) results[mColumnAmount] ).equals("0,00") )
						amountIsNull = true;
				}
				else if ( results[mColumnAmount] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnAmount]) )
						amountIsNull = true;
				}
			}
			else
			{
				amountIsNull = true;
			}

			// Menge
			if ( mColumnQuantity != 10 )
			{
				if ( results[mColumnQuantity] instanceof String )
				{
					if ( ( (String) results[mColumnQuantity] ).equals("0,0000") )
						quantityIsNull = true;
				}
				else if ( results[mColumnQuantity] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnQuantity]) )
						quantityIsNull = true;
				}
			}
			else
			{
				quantityIsNull = true;
			}

			// Prozent
			if ( mColumnPercentage != 10 )
			{
				if ( results[mColumnPercentage] instanceof String )
				{
					if ( ( (String) results[mColumnPercentage] ).equals("0,0000") )
						percentageIsNull = true;
				}
				else if ( results[mColumnPercentage] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnPercentage]) )
						percentageIsNull = true;
				}
			}
			else
			{
				percentageIsNull = true;
			}

			// A row is dropped only when amount, quantity and percentage are all zero. A measure
			// with no selected column counts as zero, so if none of the three is selected, every
			// row is dropped.
			if ( !( amountIsNull && quantityIsNull && percentageIsNull ) )
				tmpResultsList.add(results);
		}
		// The filtered list replaces the field, but an iterator taken from the earlier list still
		// walks the unfiltered rows.
		mColumnResultsList = tmpResultsList;
	}

	// Überprüfen, ob Ergebnis-Daten geschrieben worden sind.
	public boolean hasReportValues()
	{
		// Only peeks at the iterator and does not consume a row, so calling it before next() loses
		// nothing.
		if ( mColumnResultsIterator != null )
		{
			if ( mColumnResultsIterator.hasNext() )
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns false for a missing iterator as well as for an exhausted one, which ends the report
	 * either way.
	 */
	public boolean next() throws JRException
	{
		if ( mColumnResultsIterator != null )
		{
			if ( mColumnResultsIterator.hasNext() )
			{
				// Each row needs at least seven cells; index 6 carries the page-change value as
				// well as the monthly date.
				Object[] results = mColumnResultsIterator.next();
				// > Verteilt
				FIELD_COLUMN1 = results[0];
				FIELD_COLUMN2 = results[1];
				FIELD_COLUMN3 = results[2];
				FIELD_COLUMN4 = results[3];
				FIELD_COLUMN5 = results[4];
				FIELD_COLUMN6 = results[5];
				FIELD_PAGECHANGE = results[6];
				// < Verteilt

				mNext = true;
				// Alternates per row for banded shading. Because the start value is TRUE, the
				// first row gets FALSE.
				FIELD_BALKEN = FIELD_BALKEN == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;

				// Monatlich
				if ( mMonthly )
				{
					if ( results[6] != null )
					{
						// results[6] must be a date text of at least ten characters with the month
						// at positions 3 to 4 and the year at 6 to 9. For example, "15.03.2024"
						// gives getMonth(3) + " 2024". Shorter text or a non-numeric month throws
						// at runtime.
						FIELD_MONAT =
								getMonth(Integer.parseInt(((String) results[6]).substring(3, 5)))
										+ " "
										+ ( (String) results[6] ).substring(6, 10);
					}
					else
					{
						FIELD_MONAT = "";
					}
					FIELD_ZUSATZ = "Monat";
				}
			}
			else
				mNext = false;
		}
		else
			mNext = false;
		return mNext;
	}

	public Object getFieldValue(JRField field) throws JRException
	{
		Object value = null;
		String fieldName = field.getName();

		// Globales Feld
		// String
		if ( fieldName.equals("report_name") )
			value = FIELD_REPORT_NAME;
		if ( fieldName.equals("user") )
			value = FIELD_USER;
		if ( fieldName.equals("date") )
			value = FIELD_DATE;
		if ( fieldName.equals("release") )
			value = FIELD_RELEASE;
		if ( fieldName.equals("firma_nr") )
			value = FIELD_FIRMA_NR;
		if ( fieldName.equals("column1") )
			value = FIELD_COLUMN1;
		if ( fieldName.equals("column2") )
			value = FIELD_COLUMN2;
		if ( fieldName.equals("column3") )
			value = FIELD_COLUMN3;
		if ( fieldName.equals("column4") )
			value = FIELD_COLUMN4;
		if ( fieldName.equals("column5") )
			value = FIELD_COLUMN5;
		if ( fieldName.equals("column6") )
			value = FIELD_COLUMN6;
		if ( fieldName.equals("column1_name") )
			value = FIELD_COLUMN1_NAME;
		if ( fieldName.equals("column2_name") )
			value = FIELD_COLUMN2_NAME;
		if ( fieldName.equals("column3_name") )
			value = FIELD_COLUMN3_NAME;
		if ( fieldName.equals("column4_name") )
			value = FIELD_COLUMN4_NAME;
		if ( fieldName.equals("column5_name") )
			value = FIELD_COLUMN5_NAME;
		if ( fieldName.equals("column6_name") )
			value = FIELD_COLUMN6_NAME;
		if ( fieldName.equals("pagechange") )
			value = FIELD_PAGECHANGE;

		// Boolean
		if ( fieldName.equals("right_1") )
			value = FIELD_RIGHT_1;
		if ( fieldName.equals("right_2") )
			value = FIELD_RIGHT_2;
		if ( fieldName.equals("right_3") )
			value = FIELD_RIGHT_3;
		if ( fieldName.equals("right_4") )
			value = FIELD_RIGHT_4;
		if ( fieldName.equals("right_5") )
			value = FIELD_RIGHT_5;
		if ( fieldName.equals("right_6") )
			value = FIELD_RIGHT_6;
		if ( fieldName.equals("left_1") )
			value = FIELD_LEFT_1;
		if ( fieldName.equals("left_2") )
			value = FIELD_LEFT_2;
		if ( fieldName.equals("left_3") )
			value = FIELD_LEFT_3;
		if ( fieldName.equals("left_4") )
			value = FIELD_LEFT_4;
		if ( fieldName.equals("left_5") )
			value = FIELD_LEFT_5;
		if ( fieldName.equals("left_6") )
			value = FIELD_LEFT_6;
		if ( fieldName.equals("validfrom") )
			value = FIELD_VALIDFROM;
		if ( fieldName.equals("validuntil") )
			value = FIELD_VALIDUNTIL;
		if ( fieldName.equals("effectivefrom") )
			value = FIELD_EFFECTIVEFROM;
		if ( fieldName.equals("monat") )
			value = FIELD_MONAT;
		if ( fieldName.equals("zusatz") )
			value = FIELD_ZUSATZ;
		if ( fieldName.equals("monatlich") )
			value = FIELD_MONATLICH;
		if ( fieldName.equals("balken") )
			value = FIELD_BALKEN;

		// In portrait layout, outside Excel output, every string except the report name goes
		// through createShortString before conversion.
		if ( value instanceof String )
		{
			// Alignment 0 is portrait
			if ( mAlignment == 0 &&
					mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL &&
					!fieldName.equals("report_name") )
				value = StringUtil.toJasperString(createShortString((String) value));
			else
				value = StringUtil.toJasperString((String) value);
		}

		// Assigned after the string conversion, so the company name skips both shortening and
		// toJasperString.
		if ( fieldName.equals("firma_bezeichnung") )
			value = FIELD_FIRMA_BEZEICHNUNG;

		// Unknown field names return null.
		return value;
	}

	public Map<String, Object> getParameters()
	{
		String alignment;
		// Only 0 means portrait; every other alignment value prints landscape.
		switch ( mAlignment )
		{
		case 0:
			alignment = "portrait";
			break;
		default:
			alignment = "landscape";
			break;
		}
		Map<String, Object> parameters = new JasperParameterHashMap();
		parameters.put("alignment", alignment);
		parameters.put("name", "COR");
		return parameters;
	}
}
