package com.dravodor.personnel.domain.eubp.receive;

import java.io.File;
import java.util.List;

public class EubpAcknowledgementErrors {
	public boolean isEmpty() {
		return false;
	}

	public Object add(File file, List<String> list) {
		return null;
	}
}
