package com.dravodor.framework.domain.jpkvat;


public class JPKVATPersistentUtils {

	public static String toPersistentValue(IJPKVAT arg0) {
		throw new UnsupportedOperationException("JPKVATPersistentUtils.toPersistentValue");
	}

	public static boolean isEmpty(IJPKVAT arg0) {
		throw new UnsupportedOperationException("JPKVATPersistentUtils.isEmpty");
	}
}
