package com.dravodor.framework.domain.mailprotocol;


public class MailProtocolEntry {

	public MailProtocolEntry(String arg0, String arg1, String arg2, String arg3, boolean arg4) {
	}
}
