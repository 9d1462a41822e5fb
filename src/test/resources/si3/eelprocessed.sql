-- EEL, after the certificate of eel.sql was created by createAccount: it is given the object id SIEELP1, sent in file 5
-- and processed by the health fund (state 3)
UPDATE EELDSLW_T SET oideelaccount = 'SIEELP1';
UPDATE EELACCOUNT_T SET objectid = 'SIEELP1', advicestate = 3, transmitted = 'T', currentfilenumber = 5;
