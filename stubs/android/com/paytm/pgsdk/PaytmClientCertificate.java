// Stand-in for the Paytm PG SDK (com.paytm.pgsdk), which no registry here serves. The app passes
// null for it to PaytmPGService.initialize, so it only needs to exist as a type.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
