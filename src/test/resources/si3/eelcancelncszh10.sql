-- EEL: the cancellation of SIEELP1 (reason 88) carries only the error NCSZH10
UPDATE EELACCOUNT_T SET errormessage = 'NCSZH10 Hinweis' WHERE reasonofdelivery = 88;
