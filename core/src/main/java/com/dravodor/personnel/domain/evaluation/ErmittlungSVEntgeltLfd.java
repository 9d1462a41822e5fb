package com.dravodor.personnel.domain.evaluation;

public class ErmittlungSVEntgeltLfd {
}
