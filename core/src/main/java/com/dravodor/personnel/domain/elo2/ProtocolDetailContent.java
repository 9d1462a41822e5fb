package com.dravodor.personnel.domain.elo2;

/**
 * An entry of the protocol of an ELStAM advice run about one employee: his data, a message (an
 * error that kept the run from building his request) or the record built for him, and whether the
 * entry is a duty or optional one.
 */
public class ProtocolDetailContent {
	private final ProtocolContentEmployeeData mEmployeeData;
	private final String mMessage;
	private final DetailMarker mDetails;
	private final ProtocolPriority mPriority;

	/**
	 * No argument is checked, so the message and the details may each be null.
	 */
	public ProtocolDetailContent(ProtocolContentEmployeeData employeeData, String message, DetailMarker details,
			ProtocolPriority priority) {
		mEmployeeData = employeeData;
		mMessage = message;
		mDetails = details;
		mPriority = priority;
	}

	public ProtocolContentEmployeeData getEmployeeData() {
		return mEmployeeData;
	}

	public String getMessage() {
		return mMessage;
	}

	/**
	 * Returned as Object although stored as DetailMarker; callers must cast to use it as a marker.
	 */
	public Object getDetails() {
		return mDetails;
	}

	public ProtocolPriority getPriority() {
		return mPriority;
	}
}
