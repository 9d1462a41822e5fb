package com.dravodor.personnel.domain.deuvmessaging.basictypes;

import java.io.File;

public class FileWithText {
	public FileWithText() {
	}

	public FileWithText(File file, String string) {
	}
}
