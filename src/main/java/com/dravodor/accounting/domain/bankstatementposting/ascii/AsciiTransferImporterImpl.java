/*
 * Reads bank statement lines from ASCII data through an AsciiLineReader and turns each line into a
 * TransferDetails of typed TransferFields, using the settings of an AsciiTransferFormat. Callers
 * call startImport, then alternate hasNext and getNext, then endImport; the stop flag shared by
 * these methods ends iteration once the reader cannot start or reports no more lines. Each
 * imported column is converted by its data type: dates are split by separator or by fixed
 * positions and reassembled in the format's date order, amounts lose currency and sign characters
 * and are parsed with the format's separators, and text goes through StringMapper. Conversion
 * failures become domain exceptions carrying the line number and the raw value.
 */
package com.dravodor.accounting.domain.bankstatementposting.ascii;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.bankstatementposting.DataFieldTypeEnum;
import com.dravodor.accounting.domain.asciitransferformat.AsciiTransferField;
import com.dravodor.accounting.domain.asciitransferformat.AsciiTransferFormat;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingExceptionMapper;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementTransferImporter;
import com.dravodor.accounting.domain.bankstatementposting.TransferDetails;
import com.dravodor.accounting.domain.bankstatementposting.TransferField;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileimport.ImportedLine;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Imports bank statements from an ASCII file.
 */

public class AsciiTransferImporterImpl implements BankStatementTransferImporter
{
    // import parameter
    private final AsciiTransferFormat format;

    /**
     * Built once from the same format object in the constructor and reused by every start, read
     * and end call.
     */
    private final AsciiLineReader lineReader;
    /**
     * Once true, hasNext returns false and getNext returns null until startImport clears it again.
     */
    private boolean stop;

    /**
     * Constructor.
     * @param format Ascii tansfer format.
     */
    public AsciiTransferImporterImpl(AsciiTransferFormat format)
    {
        super();
        this.format = format;
        this.lineReader = new AsciiLineReader(this.format);
    }

    /**
     * Begins the import operation, reads transfer details from the supplied data.
     * @param data byte array.
     * @param statementNo index of transfer.
     */
    public void startImport(byte[] data, int statementNo)
    {
        try
        {
            // The format's starting row is reduced by one before being passed on, so a starting
            // row of 3 is passed as 2; a false result from startRead ends the import before any
            // line is read.
            if (this.lineReader.startRead(data, this.format.getStartingRow()  - 1))
            {
                this.stop = false;
            }
            else
            {
                this.stop = true;
            }
        }
        catch (Exception e)
        {
            // Reader failures surface as application exceptions, not as domain exceptions tied to
            // a line.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * @return true if there is next transfer.
     */
    public boolean hasNext()
    {
        if(stop) return false;
        boolean next = this.lineReader.hasNext();
        // Caching the end state lets later hasNext and getNext calls return at once without asking
        // the reader again.
        if(!next) this.stop = true;
        return next;
    }

    /**
     * Returns views of next transfer details.
     *
     * @return TransferDetails next object, or null if there is none.
     * @throws BusinessDomainException if a line has invalid field values.
     */
    public TransferDetails getNext()
	throws BusinessDomainException
    {
        if(this.stop) return null;
        ImportedLine line = this.lineReader.nextLine();
        // A missing line or one without fields yields null rather than an exception, so a caller
        // looping on hasNext can receive null.
        if(line == null || line.mFields == null || line.mFields.length == 0) return null;
        return fillFieldsMap(line.mFields, line.mLineNumber);
    }

    /**
     * Ends import operation.
     */
    public void endImport()
    {
        this.lineReader.endRead();
    }

    /**
     * Puts ascii fields to TransferDetail and return filled it.
     * @param fieldsValues a string array of fields.
     * @param lineNumber line number.
     * @return TransferDetails.
     * @throws BusinessDomainException exeptions with details.
     */
    private TransferDetails fillFieldsMap(String[] fieldsValues, int lineNumber)
   	throws BusinessDomainException
    {
        AsciiTransferField fields[] = this.format.getFields();
        // The value count must equal the format's field count exactly; for example, 5 values
        // against 6 configured fields throws with the line number as parameter.
        if (fieldsValues.length != fields.length)
        {
            throw BankStatementPostingExceptionMapper.makeWrongNumberOfFieldsDomainException(Integer.toString(lineNumber));
        }
        TransferDetails result = new TransferDetails();
        for (int i = 0; i < fieldsValues.length; i++)
        {
            // field types 44 and 54 are not imported
            if (fields[i].getFieldType().value() == 44 || fields[i].getFieldType().value() == 54)
            {
                continue;
            }
            // The sort number is the column index, so skipped columns leave gaps; with column 2
            // skipped, the numbers are 0, 1, 3 and so on.
            TransferField field = createTransferField(fieldsValues[i],
                    fields[i].getFieldType(), i, lineNumber);
            result.add(field);
        }
        return result;
    }

    private TransferField createTransferField(String value, BankStatementTransferFieldTypeEnum fieldType,
            int sortNumber, int lineNumber)
       	throws BusinessDomainException
    {
        Object fieldValue = null;
        // The value's data type comes from the transfer field type, and its numeric value selects
        // the converter below.
        DataFieldTypeEnum dataType = TransferField.getDataFieldType(fieldType);
        switch (dataType.value())
        {
        case 0: // date
            try
            {
                // convertDate returns null for a badly shaped value, which is stored without
                // error, while a parse failure it throws is reported here as an invalid date
                // field.
                fieldValue = convertDate(value);
            }
            catch (Exception e)
            {
                String param = Integer.toString(lineNumber) + " <" + value + ">";
                throw BankStatementPostingExceptionMapper.makeInvalidValueInDateFieldDomainException(param);
            }
            break;
        case 1: // text
            try
            {
                // Any exception from the text conversion is reported as an invalid text field with
                // the line number and the value in angle brackets.
                fieldValue = StringMapper.toString(value);
            }
            catch (Exception e)
            {
                String param = Integer.toString(lineNumber) + " <" + value + ">";
                throw BankStatementPostingExceptionMapper.makeInvalidValueInTextFieldDomainException(param);
            }
            break;
        case 2: // amount
            try
            {
            	// Only the first parse inside convertDecimal can throw into this handler; failures
            	// in its later steps return null instead.
            	fieldValue = convertDecimal(value);
            }
            catch (Exception e)
            {
                String param = Integer.toString(lineNumber) + " <" + value + ">";
                throw BankStatementPostingExceptionMapper.makeInvalidValueInAmountFieldDomainException(param);
			}
            break;
        default:
        	// An unmapped data type is treated as an application error rather than a problem with
        	// the imported line.
        	throw ExceptionMapper.makeApplicationException("Unknown field type");
        }
        TransferField result = new TransferField(fieldType, fieldValue);
        result.setSortNumber(sortNumber);
        return result;
    }

    private BigDecimal convertDecimal(String text)
    {
        if (StringMapper.isNullString(text))
        {
            return null;
        }
        // The euro sign and the Unicode replacement character are removed before parsing.
        text = text.replace("\u20ac", "");
        text = text.replace("\uFFFD", "");
        text = text.trim();
        // The length is taken after trimming, so it indexes the last visible character.
        int len= text.length();
        // A value made up only of currency symbols or spaces also yields null.
        if (StringMapper.isNullString(text))
        {
            return null;
        }
        BigDecimal result;
        // a trailing sign character is stripped before parsing
        char sign = text.charAt(len - 1);
        // A trailing sign is cut off before parsing, so "1.234,56-" is parsed as "1.234,56" and
        // then negated below, while a trailing plus is simply dropped.
        if (sign == '-' || sign == '+')
        {
            result = BigDecimalMapper.toBigDecimal(text.substring(0, len - 1), this.format.getDecimalSeparator(),
                    this.format.getThousandSeparator());
        }
        else
        {
            result = BigDecimalMapper.toBigDecimal(text, this.format.getDecimalSeparator(),
                    this.format.getThousandSeparator());
        }
        // Failures from here on return null instead of throwing, so they never reach the
        // amount-field exception in createTransferField.
        try
		{
	        result = BigDecimalMapper.toBigDecimal(result);
   	        if (sign == '-')
	        {
	            result = result.negate();
	        }
	        // For amounts written without a decimal separator, the point is shifted by the
	        // configured places, so "12345" with 2 places becomes 123.45 with scale 2.
	        if (this.format.getWithoutDecimalSeparator())
	        {
	        	result = result.movePointLeft(this.format.getNumberOfDecimalPlaces());
	        	result = result.setScale(this.format.getNumberOfDecimalPlaces(), RoundingMode.HALF_DOWN);
	        }
		}
		catch (Exception e)
		{
			return null;
		}
        return result;
    }

    private Date convertDate(String dateStr)
    {
        if (StringMapper.isNullString(dateStr))
        {
            return null;
        }
        String firstValue;
        String secondValue;
        String thirdValue;
        if (this.format.getDateSeparatorAsString() != null
                && this.format.getDateSeparatorAsString().trim().length() != 0)
        {
            // StringTokenizer treats each character of the separator string as a delimiter, so
            // with "." the text "31.12.2023" gives the parts 31, 12 and 2023.
            StringTokenizer tokenizer = new StringTokenizer(dateStr, this.format.getDateSeparatorAsString());
            if (tokenizer.countTokens() != 3)
            {
                return null;
            }
            firstValue = tokenizer.nextToken();
            secondValue = tokenizer.nextToken();
            thirdValue = tokenizer.nextToken();
        }
        else
        {
            // Without a separator, only 6-character and 8-character dates are accepted.
            if (dateStr.length() != 6 && dateStr.length() != 8)
            {
                return null;
            }
            // Six characters are always split 2/2/2 whatever the date order, so the year has two
            // digits.
            if (dateStr.length() == 6)
            {
                firstValue = dateStr.substring(0, 2);
                secondValue = dateStr.substring(2, 4);
                thirdValue = dateStr.substring(4, 6);
            }
            else
            {
                // For 8 characters, the date order decides where the four-digit year sits; for
                // order 2, "20231231" splits into 2023, 12 and 31.
                switch (this.format.getDateFormat().value())
                        {
                case 0: // year last
                case 1:
                    firstValue = dateStr.substring(0, 2);
                    secondValue = dateStr.substring(2, 4);
                    thirdValue = dateStr.substring(4, 8);
                    break;

                case 2: // year first
                case 5:
                    firstValue = dateStr.substring(0, 4);
                    secondValue = dateStr.substring(4, 6);
                    thirdValue = dateStr.substring(6, 8);
                    break;

                case 3: // year in the middle
                case 4:
                    firstValue = dateStr.substring(0, 2);
                    secondValue = dateStr.substring(2, 6);
                    thirdValue = dateStr.substring(6, 8);
                    break;
                default:
                    return null;

                        }
            }
        }
        StringBuilder year = new StringBuilder();
        StringBuilder month = new StringBuilder();
        StringBuilder day = new StringBuilder();

        // The same date order then assigns the three parts to day, month and year.
        switch (this.format.getDateFormat().value())
        {
        case 0: // day, month, year
            day.append(firstValue);
            month.append(secondValue);
            year.append(thirdValue);
            break;
        case 1: // month, day, year
            month.append(firstValue);
            day.append(secondValue);
            year.append(thirdValue);
            break;
        case 2: // year, month, day
            year.append(firstValue);
            month.append(secondValue);
            day.append(thirdValue);
            break;
        case 3: // month, year, day
            month.append(firstValue);
            year.append(secondValue);
            day.append(thirdValue);
            break;
        case 4: // day, year, month
            day.append(firstValue);
            year.append(secondValue);
            month.append(thirdValue);
            break;
        case 5: // year, day, month
            year.append(firstValue);
            day.append(secondValue);
            month.append(thirdValue);
            break;
        }
        try
        {
            StringBuilder text = new StringBuilder();
            // A year not of four digits gets a century: values above 50 map to 19xx and the rest
            // to 20xx, so "75" becomes 1975 and "23" becomes 2023.
            if (year.length() != 4)
            {
                if (Integer.parseInt(year.toString()) > 50)
                {
                    text.append("19").append(year.toString());
                }
                else
                {
                    text.append("20").append(year.toString());
                }
            }
            else
            {
                text.append(year.toString());
            }
            // The parts are assembled as year-month-day text; any parse failure, including
            // non-numeric parts, is raised as an exception.
            text.append('-').append(month.toString()).append('-').append(day.toString());
            return DateMapper.toDate(text.toString());
        }
        catch (Exception e)
        {
            // This application exception is caught in createTransferField and reported as an
            // invalid date field for the line.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public int getStatementCount()
    {
        // Returns 0 whatever data has been read.
        return 0;
    }
}
