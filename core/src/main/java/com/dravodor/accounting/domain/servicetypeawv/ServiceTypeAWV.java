package com.dravodor.accounting.domain.servicetypeawv;

public class ServiceTypeAWV {
	private String mAWVCode;


	public String getAWVCode() {
		return mAWVCode;
	}
}
