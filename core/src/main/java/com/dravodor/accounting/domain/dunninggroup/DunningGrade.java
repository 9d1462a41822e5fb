package com.dravodor.accounting.domain.dunninggroup;


public class DunningGrade {

}
