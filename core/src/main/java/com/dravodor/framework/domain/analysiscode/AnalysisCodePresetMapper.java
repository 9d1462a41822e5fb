package com.dravodor.framework.domain.analysiscode;

public class AnalysisCodePresetMapper {
}
