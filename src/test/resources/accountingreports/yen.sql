-- the invoice of batch B1 entered in yen, a currency without decimal places: 186,000 yen for 1,190.00 euro
MERGE INTO CURRENCY_T (objectid, version, code, swift, description, decimalplaces) KEY (objectid) VALUES ('JPY', 1, 'JPY', 'JPY', 'Yen', 0);
UPDATE NLTRANSACTION_T SET oidenteredcurrency = 'JPY', total = 186000 WHERE objectid = 'T1';
