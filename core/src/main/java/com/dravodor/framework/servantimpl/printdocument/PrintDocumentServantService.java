package com.dravodor.framework.servantimpl.printdocument;


public interface PrintDocumentServantService {

}
