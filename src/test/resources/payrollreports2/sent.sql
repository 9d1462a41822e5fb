-- the statements of contribution of PC1 for January 2022 have been sent already
INSERT INTO DEUVSENDING_T (objectid, version, lastuserid, oidpcompany, dateofsending, typeofsending) VALUES ('DS1', 1, 'ADMIN', 'PC1', '2022-01-31', 1);
