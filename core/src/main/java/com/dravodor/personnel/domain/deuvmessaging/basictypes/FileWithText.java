package com.dravodor.personnel.domain.deuvmessaging.basictypes;

import java.io.File;

/** A processed file together with the text the protocol prints for it. */
public class FileWithText {
	private File mFile;
	private String mText;

	public FileWithText() {
	}

	public FileWithText(File file, String text) {
		mFile = file;
		mText = text;
	}

	public File getFile() {
		return mFile;
	}

	public String getFileName() {
		// Null when no file was set, e.g. after the no-argument constructor.
		return mFile == null ? null : mFile.getName();
	}

	public String getText() {
		return mText;
	}
}
