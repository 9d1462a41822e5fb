-- dunning by e-mail for run D1: the user ADMIN sends, the customer's contact marked for reminders receives (with a copy)
UPDATE USER_T SET email = 'buchhaltung@muster.de' WHERE objectid = 'UADMIN';
UPDATE DUNNINGOICOPY_T SET reminderbyemail = 'T' WHERE objectid = 'DC1';
MERGE INTO PERSACCCONTACT_T (objectid, version, contactperson, email, emailcc, reminderdefault, oidpersonalaccount) KEY (objectid)
  VALUES ('PC1', 1, 'Frau Eins', 'mahnung@kunde-eins.de', 'chef@kunde-eins.de', 'T', 'PA1');
