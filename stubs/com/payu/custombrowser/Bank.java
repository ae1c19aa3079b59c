// Stand-in for com.payu.custombrowser.Bank (PayU Custom Browser SDK, not served): the bank page the
// custom browser hands to PayUCustomBrowserCallback.setCBProperties. The stand-in shows no page.
package com.payu.custombrowser;

public abstract class Bank {
}
