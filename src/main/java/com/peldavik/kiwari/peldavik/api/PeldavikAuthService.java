/*
 * Declares the phone-based sign-in flow: fetching a nonce, sending and resending an OTP, verifying
 * it alone or together with Peldavik login, logging in by app id and email, and registering a
 * device token.
 */
package com.peldavik.kiwari.peldavik.api;

import com.peldavik.kiwari.peldavik.api.entity.peldavik.login_result.LoginResult;
import com.peldavik.kiwari.peldavik.api.entity.verification_result.VerificationResult;

import java.io.IOException;

/**
 * Covers OTP authentication, Peldavik login and device token registration; each call reports through
 * its own callback type.
 */
public interface PeldavikAuthService {

    void verifyOtp(String otp, String deviceId, String deviceName, AUthOtpVerificationCallback callback);

    void verifyOtpAndLoginToPeldavik(String otp, String deviceId, String deviceName, AUthOtpLoginPeldavikVerificationCallback callback);

    /**
     * resendOtp takes an app salt, whereas authPhoneNumber takes a nonce.
     */
    void resendOtp(String appSalt, ResendOtpCallback callback);

    void loginToPeldavik(String appId, String peldavikEmail, LoginPeldavikCallback loginPeldavikCallback);

    void authPhoneNumber(String nonce, AuthPhoneCallback callback);

    /**
     * The two authPhoneNumber overloads differ only in callback type. AuthPhoneNonceCallback
     * receives the nonce on success and reports a nonce failure separately from an OTP failure.
     */
    void authPhoneNumber(String nonce, AuthPhoneNonceCallback callback);

    void registerDeviceToken(String appId, String userEmail, String deviceToken, RegisterDeviceTokenCallback callback);

    void getAuthNonce(AuthNonceCallback callback);

    interface AUthOtpVerificationCallback {
        void onOtpVerificationSuccess(VerificationResult verificationResult);
        /**
         * Verification failures arrive as IOException, while the phone and resend callbacks use
         * the wider Exception.
         */
        void onOtpVerificationFailure(IOException e);
    }

    interface AuthPhoneCallback {
        void onOtpSent();
        void onAuthOtpFailure(Exception e);
    }
    interface AuthPhoneNonceCallback {
        void onOtpSent(String nonce);
        void onAuthOtpFailure(Exception e);
        void onGetNonceFailed(Exception e);
    }

    interface ResendOtpCallback {
        void onOtpResent();
        void onOtpResentFail(Exception e);
    }
    /**
     * OTP verification failure and Peldavik login failure arrive through separate methods; success
     * carries both results.
     */
    interface AUthOtpLoginPeldavikVerificationCallback {
        void onOtpVerificationFailure(IOException e);
        void onLoginToPeldavikSuccess(LoginResult loginResult, VerificationResult verificationResult);
        void onLoginToPeldavikFailure(IOException e);
    }

    interface LoginPeldavikCallback {
        void onLoginToPeldavikSuccess(LoginResult loginResult);
        void onLoginToPeldavikFailure(IOException e);
    }

    interface RegisterDeviceTokenCallback {
        /**
         * Success receives an app id, email and device token matching registerDeviceToken's
         * parameters; failure carries a Throwable rather than an Exception.
         */
        void onDeviceTokenRegistered(String appId, String userEmail, String deviceToken);
        void onFailureGetDeviceToken(Throwable throwable);
    }

    interface AuthNonceCallback {
        void onGetNonce(String nonce);
        void onGetNonceFailed(Exception e);
    }

}
