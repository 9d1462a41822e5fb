package com.dravodor.personnel.domain.elo2;

public class ProtocolDetailContent {
	public Object getDetails() {
		return null;
	}
}
