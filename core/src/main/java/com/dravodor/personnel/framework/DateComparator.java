package com.dravodor.personnel.framework;

public class DateComparator {
}
