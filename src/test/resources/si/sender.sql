-- a DEUV sender whose Perfidia folder lies under the home folder, with two data receiving offices
INSERT INTO DEUVSENDER_T (objectid, version, lastuserid, testsender, perfidiapath) VALUES ('SND1', 1, 'ADMIN', 'F', 'perfidia');
INSERT INTO DEUVSENDERTP_T (objectid, version, lastuserid, oiddeuvsender, effectivefrom, effectiveuntil, validfrom, validuntil, stdcompanynumber, name,
  dateofadmission, dateofstartpension, dateofstartaag, street, postalcode, city, telephone, email, contactperson)
  VALUES ('SNDTP1', 1, 'ADMIN', 'SND1', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '12345678', 'Muster GmbH',
  '2020-01-01', '2020-01-01', '2020-01-01', 'Hauptstr. 1', '80331', 'München', '089 1234', 'lohn@muster.de', 'Frau Lohn');
INSERT INTO DEUVRECIPIENT_T (objectid, version, lastuserid, typeofhealthfund, oiddeuvsender) VALUES ('RCP_VDAK', 1, 'ADMIN', 3, 'SND1');
INSERT INTO DEUVRECIPIENTTP_T (objectid, version, lastuserid, oiddeuvrecipient, effectivefrom, effectiveuntil, validfrom, validuntil, stdcompanynumber, name, filenumberofdeuv)
  VALUES ('RCPTP_VDAK', 1, 'ADMIN', 'RCP_VDAK', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '15451439', 'DAV vdek', 41);
INSERT INTO DEUVRECIPIENT_T (objectid, version, lastuserid, typeofhealthfund, oiddeuvsender) VALUES ('RCP_DGUV', 1, 'ADMIN', 10, 'SND1');
INSERT INTO DEUVRECIPIENTTP_T (objectid, version, lastuserid, oiddeuvrecipient, effectivefrom, effectiveuntil, validfrom, validuntil, stdcompanynumber, name, filenumberofdeuv)
  VALUES ('RCPTP_DGUV', 1, 'ADMIN', 'RCP_DGUV', '2000-01-01', '2099-12-31', '2000-01-01', '2099-12-31', '99999999', 'DGUV', 1);
