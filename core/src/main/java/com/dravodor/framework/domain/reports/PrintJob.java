package com.dravodor.framework.domain.reports;

import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.serverbase.domain.user.IUser;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * One finished print output (a report file in the output folder) as the print manager archives
 * it: who asked for it, for whom, what kind of job and which file.
 */
public class PrintJob {

	/** how the print manager treats the archived document */
	public enum PrintJobType {
		STANDARD, STANDARDSCHEDULER, ADHOC, ADHOCKEEPAFTERPRINTING
	}

	private final String mUserid;
	private final File mTargetFile;
	private final String mDescription;
	private final PrintJobType mPrintJobType;
	private final Date mStartTime;
	private Date mEndTime;
	private IUser mReceiver;
	private boolean mGroupReport;
	private List<IUser> mGroupMembers;
	private ReportType mReportType;
	private String mCodePreset;

	/**
	 * userid may be null. JasperReportManager then hands the job to no print manager.
	 */
	public PrintJob(String userid, File targetFile, String description, PrintJobType printJobType, Date startTime) {
		mUserid = userid;
		mTargetFile = targetFile;
		mDescription = description;
		// A null type becomes STANDARD, so getPrintJobType never returns null.
		mPrintJobType = printJobType == null ? PrintJobType.STANDARD : printJobType;
		mStartTime = startTime;
		// The end time defaults to construction, which comes after the file is written. setEndTime
		// can replace it.
		mEndTime = new Date();
	}

	public IUser getReceiver() {
		return mReceiver;
	}

	public void setReceiver(IUser receiver) {
		mReceiver = receiver;
	}

	public String getUserid() {
		return mUserid;
	}

	public boolean isGroupReport() {
		return mGroupReport;
	}

	public List<IUser> getGroupMembers() {
		return mGroupMembers;
	}

	public void setGroup(boolean groupReport, List<IUser> groupMembers) {
		// The list is kept as given, not copied.
		mGroupReport = groupReport;
		mGroupMembers = groupMembers;
	}

	public File getTargetFile() {
		return mTargetFile;
	}

	/** the name of the report file with its extension, e.g. "PAYLIST_123.pdf" */
	public String getTargetFilenameWithExtension() {
		return mTargetFile.getName();
	}

	public String getDescription() {
		return mDescription;
	}

	public Date getStartTime() {
		return mStartTime;
	}

	public Date getEndTime() {
		return mEndTime;
	}

	public void setEndTime(Date endTime) {
		mEndTime = endTime;
	}

	public PrintJobType getPrintJobType() {
		return mPrintJobType;
	}

	/** the media type is the extension of the report file in upper case (PDF, TXT ...) */
	public String getMediaType() {
		String name = mTargetFile.getName();
		int dot = name.lastIndexOf('.');
		// No dot gives "". For "a.b.pdf" only the last extension counts, giving "PDF".
		return dot < 0 ? "" : name.substring(dot + 1).toUpperCase();
	}

	public ReportType getReportType() {
		return mReportType;
	}

	public void setReportType(ReportType reportType) {
		mReportType = reportType;
	}

	public String getCodePreset() {
		return mCodePreset;
	}

	public void setCodePreset(String codePreset) {
		mCodePreset = codePreset;
	}
}
