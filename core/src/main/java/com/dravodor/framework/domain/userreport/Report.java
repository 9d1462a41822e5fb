package com.dravodor.framework.domain.userreport;


public class Report {

}
