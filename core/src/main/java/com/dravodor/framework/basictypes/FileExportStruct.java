package com.dravodor.framework.basictypes;

/** IDL struct: one exported file, name and content */
public final class FileExportStruct {

	/**
	 * Both fields start empty rather than null. The two-argument constructor stores its values
	 * unchecked.
	 */
	public String fileName = "";
	public byte[] binaryData = new byte[0];

	public FileExportStruct() {
	}

	public FileExportStruct(String fileName, byte[] binaryData) {
		this.fileName = fileName;
		this.binaryData = binaryData;
	}
}
