-- the customer line of IT1 with a one-off address and a down payment tax code
UPDATE NLENTRY_T SET oidoneoffadr = 'AD1', oiddownpaymtaxcode = 'TC19' WHERE objectid = 'IE1';
