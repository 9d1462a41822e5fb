-- EEL: the cancellation of SIEELP1 (reason 88) carries an error of the core check
UPDATE EELACCOUNT_T SET errormessage = 'EEL005 Unzulaessiges Zeichen an Stelle 12' WHERE reasonofdelivery = 88;
