package com.dravodor.personnel.domain.average.valuetypeofaverage;

public class ValueTypeOfAverageComparator {
}
