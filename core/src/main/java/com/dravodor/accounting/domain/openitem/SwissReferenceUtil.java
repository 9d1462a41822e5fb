package com.dravodor.accounting.domain.openitem;

public class SwissReferenceUtil {

	public static String getReference(OpenItem openItem) {
		throw new UnsupportedOperationException("SwissReferenceUtil.getReference");
	}

	public static boolean isQRIban(Object object) {
		throw new UnsupportedOperationException("SwissReferenceUtil.isQRIban");
	}

	public static boolean isQRReference(String string) {
		throw new UnsupportedOperationException("SwissReferenceUtil.isQRReference");
	}
}
