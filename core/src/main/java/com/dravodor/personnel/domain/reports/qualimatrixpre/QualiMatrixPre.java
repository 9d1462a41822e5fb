package com.dravodor.personnel.domain.reports.qualimatrixpre;

public class QualiMatrixPre {
}
