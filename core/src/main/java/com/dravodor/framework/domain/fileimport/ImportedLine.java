package com.dravodor.framework.domain.fileimport;


public class ImportedLine {

	public String[] mFields;

	public int mLineNumber;
}
