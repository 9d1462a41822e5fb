package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import java.sql.Timestamp;
import java.util.UUID;
import javax.sql.DataSource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * One received file of the communication server (Perfidia), named by its data type, the number of
 * the Perfidia sub folder of the recipient, the number of our file it answers (0 when it answers
 * none), its own file number and the test flag. Once processed it is stored in DEUVRESPONSE_T, so
 * the same file is not processed twice.
 */
public class DeuvResponse {
	private PerfidiaDataType mPerfidiaDataType;
	private int mSubFolderNumber;
	private int mFileNumberSend;
	private int mFileNumberRecv;
	private int mTestMode;

	public DeuvResponse() {
	}

	public DeuvResponse(PerfidiaDataType perfidiaDataType, int subFolderNumber, int fileNumberSend, int fileNumberRecv, int testMode) {
		mPerfidiaDataType = perfidiaDataType;
		mSubFolderNumber = subFolderNumber;
		mFileNumberSend = fileNumberSend;
		mFileNumberRecv = fileNumberRecv;
		mTestMode = testMode;
	}

	/** true when this file has not been processed (acknowledged) for the sender yet */
	public boolean needAcknowlegement(DEUVSender dEUVSender) {
		// The count matches on all six values, so a file that differs in any one of them, even
		// just the test flag, counts as not yet processed.
		Integer count = jdbc().queryForObject("SELECT COUNT(*) FROM DEUVRESPONSE_T WHERE oiddeuvsender = ? AND perfidiadatatype = ?"
				+ " AND subfoldernumber = ? AND filenumbersend = ? AND filenumberrecv = ? AND testmode = ?", Integer.class,
				dEUVSender.getObjectid(), mPerfidiaDataType.getIntValue(), mSubFolderNumber, mFileNumberSend, mFileNumberRecv, mTestMode);
		// COUNT(*) always gives one row; a null result is still treated as not yet processed.
		return count == null || count.intValue() == 0;
	}

	/** stores this file as processed for the sender */
	public void acknowledge(DEUVSender dEUVSender, String userId) {
		// Every call inserts a row with a new random objectid and version 1. Calling it twice
		// stores two rows for the same file, and needAcknowlegement returns false either way.
		jdbc().update("INSERT INTO DEUVRESPONSE_T (objectid, version, lastuserid, objectts, oiddeuvsender, perfidiadatatype,"
				+ " subfoldernumber, filenumbersend, filenumberrecv, testmode) VALUES (?, 1, ?, ?, ?, ?, ?, ?, ?, ?)",
				UUID.randomUUID().toString(), userId, new Timestamp(System.currentTimeMillis()), dEUVSender.getObjectid(),
				mPerfidiaDataType.getIntValue(), mSubFolderNumber, mFileNumberSend, mFileNumberRecv, mTestMode);
	}

	public PerfidiaDataType getPerfidiaDataType() {
		return mPerfidiaDataType;
	}

	public int getSubFolderNumber() {
		return mSubFolderNumber;
	}

	public int getFileNumberSend() {
		return mFileNumberSend;
	}

	public int getFileNumberRecv() {
		return mFileNumberRecv;
	}

	public int getTestMode() {
		return mTestMode;
	}

	/**
	 * A new JdbcTemplate over the "dataSource" bean is made on every call.
	 */
	private static JdbcTemplate jdbc() {
		return new JdbcTemplate(UtilitiesManager.getBean("dataSource", DataSource.class));
	}
}
