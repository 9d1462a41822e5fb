-- the German language of the reports
MERGE INTO LOCALE_T (objectid, code, description) KEY (objectid) VALUES ('LOCDE', 'de_CH', 'Deutsch (Schweiz)');
MERGE INTO LANGUAGE_T (objectid, code, name, importcode, isusedforlocalizedstring, isdefault, oidlocale) KEY (objectid)
  VALUES ('LANGDE', 'D', 'Deutsch', 'D', 'T', 'T', 'LOCDE');
