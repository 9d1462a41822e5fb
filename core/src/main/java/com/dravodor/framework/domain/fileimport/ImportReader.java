package com.dravodor.framework.domain.fileimport;


public class ImportReader {

}
