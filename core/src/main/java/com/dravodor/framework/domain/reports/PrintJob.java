package com.dravodor.framework.domain.reports;

import com.dravodor.serverbase.domain.user.IUser;
import java.util.List;
import java.util.Optional;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;

public class PrintJob {

	public String getReceiver() {
		throw new UnsupportedOperationException("PrintJob.getReceiver");
	}

	public String getUserid() {
		throw new UnsupportedOperationException("PrintJob.getUserid");
	}

	public boolean isGroupReport() {
		throw new UnsupportedOperationException("PrintJob.isGroupReport");
	}

	public List<IUser> getGroupMembers() {
		throw new UnsupportedOperationException("PrintJob.getGroupMembers");
	}

	public Optional<Object> getTargetFilenameWithExtension() {
		throw new UnsupportedOperationException("PrintJob.getTargetFilenameWithExtension");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("PrintJob.getDescription");
	}

	public Object getStartTime() {
		throw new UnsupportedOperationException("PrintJob.getStartTime");
	}

	public Object getEndTime() {
		throw new UnsupportedOperationException("PrintJob.getEndTime");
	}

	public Object getPrintJobType() {
		throw new UnsupportedOperationException("PrintJob.getPrintJobType");
	}

	public Object getMediaType() {
		throw new UnsupportedOperationException("PrintJob.getMediaType");
	}

	public PersonalAccountReportTypeEnum getReportType() {
		throw new UnsupportedOperationException("PrintJob.getReportType");
	}

	public Object getCodePreset() {
		throw new UnsupportedOperationException("PrintJob.getCodePreset");
	}
}
