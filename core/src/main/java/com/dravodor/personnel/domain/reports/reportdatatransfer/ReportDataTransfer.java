package com.dravodor.personnel.domain.reports.reportdatatransfer;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the numbered transfer files of a data transmission (LStA, LStB, euBP ...) into the send
 * queue of the transfer program and formats the fixed-width fields of their records.
 * <p>
 * The files are named {@code <prefix><number>} in the send-queue folder. The last number used is
 * kept in the file {@code <prefix>.nr} of the same folder: {@link #getWageTaxFileNumber()} offers
 * the next number, {@link #setValue()} records it once the file has been written completely.
 */
public class ReportDataTransfer {
	/** Character set of the transfer files. */
	private static final Charset FILE_CHARSET = StandardCharsets.ISO_8859_1;

	private File mDirectory;
	private String mFilePrefix;
	/** true: the file names carry the number with at least three digits (elsta0_001). */
	private boolean mPaddedNumbers;
	private DEUVSenderTP mDEUVSenderTP;
	private File mFFile;
	private int mCurrentFileNumber;
	private String mCreatedFilePath;

	public ReportDataTransfer() {
	}

	/** Send queue relative to the working directory. */
	public ReportDataTransfer(String sendQuePath, String filePrefix, boolean paddedNumbers) {
		this(null, sendQuePath, filePrefix, paddedNumbers);
	}

	/** Send queue below the transfer program's folder perfidiaPath. */
	public ReportDataTransfer(String perfidiaPath, String sendQuePath, String filePrefix, boolean paddedNumbers) {
		// Backslashes and slashes both become the local separator. The two parts are joined
		// without a separator, so perfidiaPath has to end with one.
		mDirectory = new File(toLocalPath(perfidiaPath == null ? "" : perfidiaPath) + toLocalPath(sendQuePath));
		mFilePrefix = filePrefix;
		mPaddedNumbers = paddedNumbers;
	}

	/** Send queue below the transfer program's folder of the DEÜV sender. */
	public ReportDataTransfer(String sendQuePath, String filePrefix, DEUVSenderTP dEUVSenderTP) {
		// Files of the DEÜV sender carry numbers without padding.
		this(dEUVSenderTP.getPerfidiaPath(), sendQuePath, filePrefix, false);
		mDEUVSenderTP = dEUVSenderTP;
	}

	private static String toLocalPath(String path) {
		return path.replace('\\', File.separatorChar).replace('/', File.separatorChar);
	}

	public DEUVSenderTP getDEUVSenderTP() {
		return mDEUVSenderTP;
	}

	private File getCounterFile() {
		return new File(mDirectory, mFilePrefix + ".nr");
	}

	private int readLastFileNumber() {
		File counter = getCounterFile();
		// With no counter file yet, the first number is 1.
		if (!counter.exists()) {
			return 0;
		}
		try {
			// Trimmed, so blanks or a line break around the number are tolerated; an empty file
			// counts as 0.
			String text = new String(Files.readAllBytes(counter.toPath()), StandardCharsets.US_ASCII).trim();
			return text.isEmpty() ? 0 : Integer.parseInt(text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The number of the next file: one more than the last one recorded by setValue(). */
	public int getWageTaxFileNumber() {
		// Reading does not reserve the number: two calls before setValue() give the same number.
		mCurrentFileNumber = readLastFileNumber() + 1;
		return mCurrentFileNumber;
	}

	public String getWageTaxCertificateFileNumber() {
		return Integer.toString(getWageTaxFileNumber());
	}

	/** Records the number of the file just written as the last one used. */
	public void setValue() {
		try {
			mDirectory.mkdirs();
			// Overwrites the counter with the number of the last getWageTaxFileNumber or
			// createFile call. Called before the file is complete, a failed write would still use
			// up its number.
			Files.write(getCounterFile().toPath(), Integer.toString(mCurrentFileNumber).getBytes(StandardCharsets.US_ASCII));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The file with the given number in the send queue; the folder is created when missing. */
	public File createFile(int fileNumber) {
		mDirectory.mkdirs();
		// This is the number setValue() will record.
		mCurrentFileNumber = fileNumber;
		// With padding, 7 gives prefix + "007" and 1234 stays "1234"; without padding, 7 stays
		// "7".
		String number = mPaddedNumbers ? String.format("%03d", fileNumber) : Integer.toString(fileNumber);
		mFFile = new File(mDirectory, mFilePrefix + number);
		mCreatedFilePath = mFFile.getPath();
		return mFFile;
	}

	public OutputStreamWriter getOutputStreamWriter(int fileNumber) {
		try {
			// An existing file with that number is overwritten. The caller owns the writer and has
			// to close it.
			return new OutputStreamWriter(new FileOutputStream(createFile(fileNumber)), FILE_CHARSET);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getCreatedFilePath() {
		return mCreatedFilePath;
	}

	public void setFFile(File value) {
		mFFile = value;
		// Keeps getCreatedFilePath in step with the file set here.
		mCreatedFilePath = value == null ? null : value.getPath();
	}

	public File getFFile() {
		return mFFile;
	}

	/**
	 * The two-digit code of a character set in the header record: 01 ISO 8859-1 (also for its
	 * Java names ISO8859_1 / latin1), 02 UTF-8, 03 code page 850, 00 any other.
	 */
	public String getEncodingNumeric(String encoding) {
		if (encoding == null) {
			return "00";
		}
		// Dashes, underscores and case are ignored, so "iso-8859-1", "ISO8859_1" and "utf_8" all
		// match.
		String name = encoding.replace("-", "").replace("_", "").toUpperCase();
		if (name.equals("ISO88591") || name.equals("LATIN1")) {
			return "01";
		}
		if (name.equals("UTF8")) {
			return "02";
		}
		if (name.equals("CP850") || name.equals("IBM850")) {
			return "03";
		}
		return "00";
	}

	public String getEncodingNumeric(Object encoding) {
		return getEncodingNumeric(encoding == null ? null : encoding.toString());
	}

	/** Left-aligned text field: cut to length, filled with blanks on the right (null: blanks). */
	public static String makeToNeededAlphanumericLeftLength(String value, int length) {
		StringBuilder sb = new StringBuilder(reduceToSize(value, length));
		while (sb.length() < length) {
			sb.append(' ');
		}
		return sb.toString();
	}

	public static String makeToNeededAlphanumericLeftLength(Object value, int length) {
		return makeToNeededAlphanumericLeftLength(value == null ? null : value.toString(), length);
	}

	/** Right-aligned text field: cut to length, filled with blanks on the left (null: blanks). */
	public static String makeToNeededAlphanumericRightLength(String value, int length) {
		String text = reduceToSize(value, length);
		StringBuilder sb = new StringBuilder();
		for (int i = text.length(); i < length; i++) {
			sb.append(' ');
		}
		return sb.append(text).toString();
	}

	/**
	 * Numeric field: the text right-aligned with leading zeros; a longer text keeps its last
	 * (lowest) digits. null gives zeros.
	 */
	public static String makeToNeededNumberLength(String value, int length) {
		String text = value == null ? "" : value.trim();
		// "123456" with length 4 gives "3456", and "12" gives "0012".
		if (text.length() > length) {
			return text.substring(text.length() - length);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = text.length(); i < length; i++) {
			sb.append('0');
		}
		return sb.append(text).toString();
	}

	public static String makeToNeededNumberLength(Object value, int length) {
		return makeToNeededNumberLength(value == null ? null : value.toString(), length);
	}

	/**
	 * Numeric field of the transfer program's records: only the digits of the value (sign,
	 * decimal point and separators are dropped, 12.50 becomes 1250), right-aligned with leading
	 * zeros.
	 */
	public static String makeToNeededNumberLengthPEM(String value, int length) {
		// Only digits remain, so -12.50 also becomes 1250 and the sign is lost.
		return makeToNeededNumberLength(value == null ? null : value.replaceAll("[^0-9]", ""), length);
	}

	public static String makeToNeededNumberLengthPEM(Object value, int length) {
		return makeToNeededNumberLengthPEM(value == null ? null : value.toString(), length);
	}

	/** The text cut to at most the given length; null gives "". */
	public static String reduceToSize(String value, int length) {
		if (value == null) {
			return "";
		}
		return value.length() > length ? value.substring(0, length) : value;
	}

	public static String reduceToSize(Object value, int length) {
		return reduceToSize(value == null ? null : value.toString(), length);
	}

	/**
	 * An amount as a fixed-width field without decimal point: rounded half-up to scale decimals,
	 * the digits right-aligned with leading zeros; a negative amount carries its minus sign in
	 * the first position (-12.5 with scale 2 and length 6 gives "-01250"). null counts as zero.
	 */
	public static String getDezimalString(BigDecimal value, int scale, int length) {
		// 2.345 at scale 2 becomes 2.35, and its unscaled value gives the digits "235".
		BigDecimal amount = value == null ? BigDecimal.ZERO : value.setScale(scale, RoundingMode.HALF_UP);
		String digits = amount.abs().unscaledValue().toString();
		if (amount.signum() < 0) {
			// The minus sign takes one position. Digits that do not fit lose their highest places,
			// as in makeToNeededNumberLength.
			return "-" + makeToNeededNumberLength(digits, length - 1);
		}
		return makeToNeededNumberLength(digits, length);
	}

	/** The employer part of the tax number as ELSTER wants it for the given federal state. */
	public static String getEmployerPartElsterTaxNumber(String taxNumber, int bundesland) {
		return PCompany.getEmployerPartElsterTaxNumber(taxNumber, bundesland);
	}
}
