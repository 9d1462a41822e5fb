package com.dravodor.personnel.domain.reports;

public class Progressbar {
	public static interface IStep {
	}
}
