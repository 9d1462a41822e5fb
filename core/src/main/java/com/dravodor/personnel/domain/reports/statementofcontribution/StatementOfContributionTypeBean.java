package com.dravodor.personnel.domain.reports.statementofcontribution;

public class StatementOfContributionTypeBean {
	private String mF_employeeSerialNumber;
	private String mF_listen_typ;
	private String mF_status;

	public StatementOfContributionTypeBean() {
	}

	public StatementOfContributionTypeBean(Object aobject, Object aobject2, Object aobject3, String string, Object aobject4, Object aobject5, Object aobject6, Object aobject7, Object aobject8, Object aobject9, Object aobject10, Object aobject11, Object aobject12, Object aobject13, Object aobject14, Object aobject15, Object aobject16, Object aobject17, Object aobject18, Object aobject19, Object aobject20, Object aobject21, Object aobject22, Object aobject23, Object aobject24, Object aobject25, Object aobject26, Object aobject27, Object aobject28, Object aobject29, Object aobject30, Object aobject31, Object aobject32, Object aobject33, Object aobject34, Object aobject35, Object aobject36, Object aobject37, Object aobject38, Object aobject39, Object aobject40, Object aobject41, Object aobject42, Object aobject43, Object aobject44, Object aobject45, Object aobject46, Object aobject47, Object aobject48, Object aobject49, Object aobject50, Object aobject51, Object aobject52, Object aobject53, Object aobject54, Object aobject55, Object aobject56, Object aobject57, Object aobject58, Object aobject59) {
	}

	public void setF_employeeSerialNumber(String value) {
		mF_employeeSerialNumber = value;
	}

	public void setF_listen_typ(String value) {
		mF_listen_typ = value;
	}

	public void setF_status(String value) {
		mF_status = value;
	}
}
