package com.dravodor.framework.domain.protocolreports;


public class PresetProtocolReportContainer {

}
