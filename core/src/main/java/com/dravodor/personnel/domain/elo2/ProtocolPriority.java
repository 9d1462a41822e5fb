package com.dravodor.personnel.domain.elo2;

public class ProtocolPriority {
	public static final String DUTY = "duty";
	public static final String OPTIONAL = "optional";
}
