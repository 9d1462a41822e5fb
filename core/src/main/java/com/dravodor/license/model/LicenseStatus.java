/*
 * Possible results of a license check, kept as the status of a License.
 */
package com.dravodor.license.model;

public enum LicenseStatus {
	GRANTED,
	DENIED,
	TRIAL,
	MAX_USERS,
	NO_FREE_LICENSE,
	PRESENTATION,
	NO_LICENSE_FILE
}
