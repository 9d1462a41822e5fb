-- an EEL certificate (reason 1, built) of the recent sickness of eelrecent.sql
INSERT INTO EELACCOUNT_T (objectid, version, lastuserid, oidemployee, effectivefrom, createdon, validfrom, validuntil, reasonofdelivery, transmitted,
  currentfilenumber, canceled, errormessage, aktenzeichenvu, advicestate, oiddeuvrecipient)
  VALUES ('SIEELA2', 1, 'ADMIN', 'SIEE1', CURRENT_DATE, '20250101000000000000', DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -5, CURRENT_DATE), 1, 'F',
  0, 'N', '', '200 / 4711', 0, 'RCP_VDAK');
