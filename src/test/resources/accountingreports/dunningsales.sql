-- dunning run D1 by sales representatives: PA1's representative REP1 wants e-mail only, his region manager REP2 letters
MERGE INTO REPRESENTATIVE_T (objectid, version, oidcompany, usercode, representativetype, salesinformation, oidregionmanager) KEY (objectid)
  VALUES ('REP2', 1, 'CO1', 'ADMIN', 0, 2, NULL), ('REP1', 1, 'CO1', 'ADMIN', 0, 0, 'REP2');
UPDATE PERSONALACCOUNT_T SET oidrepresentative = 'REP1' WHERE objectid = 'PA1';
UPDATE DUNNINGOICOPY_T SET reminderbysales = 'T' WHERE objectid = 'DC1';
