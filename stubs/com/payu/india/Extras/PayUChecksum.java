// Stand-in for com.payu.india.Extras.PayUChecksum (PayU India SDK, not served). The payment screen
// only declares a field of this type and never uses it, so the class has no members.
package com.payu.india.Extras;

public class PayUChecksum {
}
