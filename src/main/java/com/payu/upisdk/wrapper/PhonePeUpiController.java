/*
 * Connects the UPI SDK to an optional PhonePe wrapper class that it loads and calls only through
 * reflection. loadPhonePeWrapper builds the wrapper around phonePeHandler, so the wrapper's
 * callbacks arrive as proxy invocations and are sent on, by method name, to the callback in a_4.
 * Both entry points refresh a_4 from the SDK singleton before they use the wrapper. startPayment
 * also stores the activity, config and analytics objects that logTransactionStatus reads later.
 * Every reflective failure is logged and rethrown inside a plain Exception.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PhonePeUpiController extends b {

    // Receives the PhonePe wrapper's callbacks by method name and forwards them to the registered callback
    public final InvocationHandler phonePeHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Each branch compares the method name without regard to case and reads args by
            // position; the + "" concatenation turns a null argument into the text "null" rather
            // than passing null on.
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                // Logging runs before the callback is forwarded, and logTransactionStatus catches
                // its own exceptions, so a logging failure never blocks the callback.
                logTransactionStatus(PhonePeUpiController.this, "success_transaction_upi_sdk_phonepe");
                if (a_4 != null)
                    a_4.onPaymentSuccess(args[0] + "", args[1] + "");
            }
            if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                logTransactionStatus(PhonePeUpiController.this, "failure_transaction_upi_sdk_phonepe");
                com.payu.upisdk.util.a.b("Classname :" + getClass().getCanonicalName() + " PAYMENT_OPTION_FAILURE");
                if (a_4 != null)
                    a_4.onPaymentFailure(args[0] + "", args[1] + "");
            }
            if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                logTransactionStatus(PhonePeUpiController.this, "onPaymentOptionInitialisationSuccess");
                com.payu.upisdk.util.a.b("Class Name: " + getClass().getCanonicalName() + "ispaymentoption available init sucess upidk phonepewrapper");
                if (a_4 != null)
                    a_4.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                // A successful initialisation adds PhonePe's payment name to SINGLETON.e, and the
                // failure branch below removes the same name.
                com.payu.upisdk.b.SINGLETON.e.add(PaymentOption.PHONEPE.getPaymentName());
            }
            if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                logTransactionStatus(PhonePeUpiController.this, "onPaymentOptionInitialisationFailure");
                com.payu.upisdk.util.a.b("Class Name: " + getClass().getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + a_4);
                com.payu.upisdk.util.a.b("Class Name: " + getClass().getCanonicalName() + "Value " + args[0]);
                if (a_4 != null)
                    a_4.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                com.payu.upisdk.b.SINGLETON.e.remove(PaymentOption.PHONEPE.getPaymentName());
            }
            if (method.getName().equalsIgnoreCase("onBackApprove")) {
                logTransactionStatus(PhonePeUpiController.this, "onBackApprove");
                if (a_4 != null)
                    a_4.onBackApprove();
            }
            if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                logTransactionStatus(PhonePeUpiController.this, "onBackDismiss");
                if (a_4 != null)
                    a_4.onBackDismiss();
            }
            // A name can match at most one branch, since every compared name is distinct.
            if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                logTransactionStatus(PhonePeUpiController.this, "onPaymentTerminate");
                if (a_4 != null)
                    a_4.onPaymentTerminate();
            }
            // Method names that match no branch reach this line and are ignored; every call
            // returns null.
            return null;
        }
    };
    /**
     * Stays null until loadPhonePeWrapper runs; startPayment loads it only when it is still null.
     */
    public Object phonePeWrapper;
    /**
     * Weak, so the controller does not keep the activity alive; logTransactionStatus checks the
     * reference before it logs.
     */
    public WeakReference<Activity> activityRef;
    public PayUAnalytics analytics;
    public UpiConfig upiConfig;
    public com.payu.upisdk.util.c analyticsHelper;

    /**
     * Empty override: this controller does nothing for this hook.
     */
    @Override
    public void a(Activity activity, String env) {
    }

    /**
     * Logs only while startPayment has set activityRef and the activity is neither finishing nor
     * destroyed. If a callback arrives before startPayment, for example after the availability
     * check, nothing is logged. The event is named "trxn_status_upi_sdk", carries the status text,
     * and adds the "key" and "txnId" values that analyticsHelper reads from the post data.
     */
    public static void logTransactionStatus(PhonePeUpiController phonePeWrapper, String transactionStatus) {
        try {
            if (phonePeWrapper.activityRef != null
                    && !phonePeWrapper.activityRef.get().isFinishing() && !phonePeWrapper.activityRef.get().isDestroyed()) {
                phonePeWrapper.analytics.log(com.payu.upisdk.util.c.a(phonePeWrapper.activityRef.get().getApplicationContext(),
                        "trxn_status_upi_sdk",
                        transactionStatus,
                        phonePeWrapper.analyticsHelper.a(phonePeWrapper.upiConfig.getPayuPostData(), "key"),
                        phonePeWrapper.analyticsHelper.a(phonePeWrapper.upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            // Any failure is logged and dropped, including the NullPointerException that occurs
            // once the weak reference has been cleared.
            com.payu.upisdk.util.a.b("Class analyticsLogging: trxn_status_upi_sdk " + transactionStatus + " " + e.getMessage());
        }
    }

    /**
     * Starts a payment. The callback and the stored state are set before makePayment is invoked,
     * because the wrapper's callbacks go through logTransactionStatus and need activityRef,
     * upiConfig, analytics and analyticsHelper.
     */
    public void startPayment(Activity activity, UpiConfig upiConfig) throws Exception {
        try {
            PayUUPICallback callback = com.payu.upisdk.b.SINGLETON.f;
            if (callback != null) {
                a_4 = callback;
            }
            if (phonePeWrapper == null) loadPhonePeWrapper();
            activityRef = new WeakReference<>(activity);
            analyticsHelper = new com.payu.upisdk.util.c();
            this.upiConfig = upiConfig;
            analytics = com.payu.upisdk.util.a.a(activity.getApplicationContext());
            com.payu.upisdk.util.a.b("Class Name: " + getClass().getCanonicalName() + " Postdata " + upiConfig.getPayuPostData());
            // Hands analyticsHelper the PhonePe class name with each version string and the key it
            // belongs under.
            analyticsHelper.a("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            analyticsHelper.a("com.payu.phonepe.PhonePe", "1.6.19", "upi_sdk_version");
            Class<?> phonePeWrapperClass = phonePeWrapper.getClass();
            // getMethod matches declared parameter types exactly, so the wrapper must declare a
            // boxed Boolean here; the boolean from isPhonePeUserCacheEnabled is autoboxed by
            // invoke.
            Method method = phonePeWrapperClass.getMethod(
                    "makePayment",
                    Activity.class, String.class, Boolean.class, View.class);
            method.invoke(
                    phonePeWrapper,
                    activity,
                    upiConfig.getPayuPostData(),
                    upiConfig.isPhonePeUserCacheEnabled(),
                    upiConfig.getProgressDialogCustomView());
        } catch (Exception e) {
            com.payu.upisdk.util.a.b("Class name " + PhonePeUpiController.class.getCanonicalName() + " Exception " + e.getMessage());
            // The original exception is kept as the cause. An exception thrown inside the wrapper
            // arrives here as an InvocationTargetException that holds it as its own cause.
            throw new Exception(e);
        }

    }

    /**
     * Availability check. It reloads the wrapper on every call, so a new instance replaces any
     * earlier one before checkForPaymentAvailability is invoked.
     */
    @Override
    public void a(Context context, String hash, String key, String userCredentials) throws Exception {
        PayUUPICallback callback = com.payu.upisdk.b.SINGLETON.f;
        if (callback != null) {
            a_4 = callback;
        }
        try {
            loadPhonePeWrapper();
            com.payu.upisdk.util.a.b("Class Name: " + getClass().getCanonicalName() + " PaymentOptionHash " + hash + "\n Merchant key " + key + "\nUser credentials " + userCredentials);
            Class<?> phonePeWrapperClass = phonePeWrapper.getClass();
            Method method = phonePeWrapperClass.getMethod(
                    "checkForPaymentAvailability",
                    Context.class,
                    String.class,
                    String.class,
                    String.class);
            method.invoke(phonePeWrapper, context, hash, key, userCredentials);
        } catch (Exception e) {
            com.payu.upisdk.util.a.b("Class Name: " + PhonePeUpiController.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + e.getCause());
            throw new Exception(e);
        }
    }

    // Instantiates the optional PhonePe wrapper by reflection, handing it the callback handler
    public final void loadPhonePeWrapper() throws Exception {
        try {
            ClassLoader classLoader = PhonePeUpiController.class.getClassLoader();
            // If the PhonePe module is not on the classpath, loadClass throws
            // ClassNotFoundException, which reaches callers wrapped.
            Class<?> phonePeWrapperClass = classLoader.loadClass("com.payu.phonepe.PhonePeWrapper");
            // The wrapper must declare a constructor that takes exactly one InvocationHandler;
            // setAccessible lets that constructor be non-public.
            Constructor<?> constructor = phonePeWrapperClass.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            phonePeWrapper = constructor.newInstance(phonePeHandler);
        } catch (Exception e) {
            com.payu.upisdk.util.a.b("Class name " + PhonePeUpiController.class.getCanonicalName() + " Exception " + e.getMessage());
            throw new Exception(e);
        }
    }
}
