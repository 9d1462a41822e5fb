package com.dravodor.personnel.domain.global.masterdata;

public class Stammdatendatei {
}
