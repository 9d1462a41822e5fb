package com.dravodor.framework.domain.protocolreports;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Map;

public class PresetProtocolReportDataSource {

	public PresetProtocolReportDataSource(String arg0, Object arg1, Language arg2, String arg3, PresetProtocolReportContainer[] arg4, boolean arg5) {
	}

	public Map<String, Object> getParameters() {
		throw new UnsupportedOperationException("PresetProtocolReportDataSource.getParameters");
	}
}
