package com.branerix.igf.py;

import java.security.SecureRandom;

public class PayrollConstants {

	/**
	 * Owner password of protected payroll PDFs: random per server run, so nobody can lift the
	 * protection of a printed report.
	 */
	private static final String REPORT_OWNER_SECRET = newSecret();

	/**
	 * Sixteen random bytes give a 32-character hex secret. A PDF protected before a restart keeps
	 * the secret of that earlier run.
	 */
	private static String newSecret() {
		byte[] bytes = new byte[16];
		new SecureRandom().nextBytes(bytes);
		StringBuilder b = new StringBuilder();
		for (byte each : bytes) {
			b.append(String.format("%02x", each & 0xff));
		}
		return b.toString();
	}

	public static String getReportOwnerSecret() {
		return REPORT_OWNER_SECRET;
	}
}
