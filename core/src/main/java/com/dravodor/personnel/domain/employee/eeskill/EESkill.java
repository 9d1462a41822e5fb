package com.dravodor.personnel.domain.employee.eeskill;

public class EESkill {
}
