package com.dravodor.personnel.domain.deuvmessaging;

public class SiVersionCheck {
	public static Object Type;
}
