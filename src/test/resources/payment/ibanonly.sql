-- the payment of PSNEW known by the payee's IBAN only; the supplier's bank address names a deviating account holder
UPDATE PAYMENT_T SET bankaccountnumber = NULL WHERE oidsession = 'PSNEW';
UPDATE PERSACCBANKADDRESS_T SET deviatingowner = 'Hans Meier' WHERE objectid = 'PABA1';
