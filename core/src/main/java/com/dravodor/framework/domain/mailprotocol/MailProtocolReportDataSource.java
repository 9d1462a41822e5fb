package com.dravodor.framework.domain.mailprotocol;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Map;

public class MailProtocolReportDataSource {

	public MailProtocolReportDataSource(Language arg0, MailProtocol arg1, Object arg2) {
	}

	public Map<String, Object> getParameters() {
		throw new UnsupportedOperationException("MailProtocolReportDataSource.getParameters");
	}
}
