/*
 * Test shadow for BiometricPrompt: authenticate shows no prompt and only records the app's
 * CryptoObject and callback, a test's touch answers through them and then drains the main looper,
 * and reset, as Robolectric's resetter, clears both between tests.
 */
package com.zalneno.ecard.base;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.concurrent.Executor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the fingerprint prompt in the tests: keeps the CryptoObject the app hands to
 * BiometricPrompt.authenticate with its callback, so that a test's touch answers with it (Robolectric's own shadow
 * answers a success with no CryptoObject).
 */
@Implements(BiometricPrompt.class)
public class FingerTouch {

    /**
     * Static, so only the latest authenticate call of any prompt is kept; a second authenticate
     * before a touch replaces the first.
     */
    private static BiometricPrompt.CryptoObject crypto;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject c, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback cb) {
        // The cancellation signal and executor are ignored, so touch later calls the callback
        // directly on the test thread.
        crypto = c;
        callback = cb;
    }

    /** A touch on the open prompt: the enrolled finger closes it with the app's CryptoObject, another one does not. */
    public static void touch(boolean enrolled) {
        BiometricPrompt.AuthenticationCallback cb = callback;
        assertNotNull("no fingerprint prompt open", cb);
        if (enrolled) {
            // Cleared before the success so the prompt counts as closed and a further touch fails
            // the assertion; a failed touch leaves it open for another try.
            callback = null;
            cb.onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(crypto,
                    BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        } else {
            cb.onAuthenticationFailed();
        }
        // Runs the main-looper tasks the callback posted, so their effects are visible once touch
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Resetter
    public static void reset() {
        crypto = null;
        callback = null;
    }
}
