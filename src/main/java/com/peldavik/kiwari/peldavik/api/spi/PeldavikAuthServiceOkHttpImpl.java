/*
 * Runs phone sign-in over OkHttp. getAuthNonce fetches a nonce, authPhoneNumber requests a
 * passcode with the stored phone number and nonce, verifyOtp posts the passcode and keeps the
 * returned tokens, and loginToPeldavik posts the identity token. Each step reads state that
 * earlier steps left in the fields, so they run in that order on one instance; registerDeviceToken
 * uses the stored access token. All requests are asynchronous and report through callbacks on
 * OkHttp's background thread.
 */
package com.peldavik.kiwari.peldavik.api.spi;

import com.peldavik.kiwari.peldavik.api.PeldavikAuthService;
import com.peldavik.kiwari.peldavik.api.PeldavikBaseApiService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.login_result.LoginResult;
import com.peldavik.kiwari.peldavik.api.entity.verification_result.VerificationResult;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Phone sign-in over OkHttp against the app server (nonce, passcode by SMS, verification, device
 * token) and the chat server (login with the identity token of the verification). The phone
 * number given to authPhoneNumber and the nonce and tokens received are kept for the later steps.
 * Missing from the tree; written from PeldavikAuthService and the api package around it.
 */
public class PeldavikAuthServiceOkHttpImpl extends PeldavikBaseApiService implements PeldavikAuthService {

    private final AppConfig mAppConfig;
    /**
     * These fields carry state between steps: the phone number from authPhoneNumber, the nonce
     * from getAuthNonce, and the tokens from verifyOtp.
     */
    private String mPhoneNumber;
    private String mNonce;
    private VerificationResult mVerificationResult;

    public PeldavikAuthServiceOkHttpImpl(AppConfig appConfig) {
        this.mAppConfig = appConfig;
    }

    /**
     * Separates each reply into parsed JSON or an IOException; any exception thrown by onJson is
     * turned into onError by post.
     */
    private interface JsonHandler {
        void onJson(JSONObject json) throws Exception;

        void onError(IOException e);
    }

    /**
     * Every request goes through here: an optional Authorization header sent as-is without a
     * scheme prefix, an asynchronous enqueue, and one mapping of network failures, non-2xx codes
     * and unparsable bodies to onError.
     */
    private void post(String url, RequestBody body, String accessToken, final JsonHandler handler) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (accessToken != null) {
            builder.addHeader("Authorization", accessToken);
        }
        mAppConfig.getOkHttp().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read fully before the response is closed, so both the error text and
                // the JSON parse use the saved string. A missing body becomes an empty string,
                // which fails parsing and reaches onError.
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                // Any code outside 200 to 299 fails with the code and body text; for example, a
                // 422 with body {} gives "HTTP 422 {}".
                if (code < 200 || code >= 300) {
                    handler.onError(new IOException("HTTP " + code + " " + text));
                    return;
                }
                try {
                    handler.onJson(new JSONObject(text));
                } catch (Exception e) {
                    handler.onError(new IOException(e));
                }
            }
        });
    }

    /**
     * String.valueOf turns an unset phone number or nonce into the text "null" rather than
     * failing, so calling this before authPhoneNumber and getAuthNonce sends that text.
     */
    private RequestBody passcodeRequest() {
        return new FormBody.Builder()
                .add("user[phone_number]", String.valueOf(mPhoneNumber))
                .add("user[nonce]", String.valueOf(mNonce))
                .build();
    }

    @Override
    public void getAuthNonce(final AuthNonceCallback callback) {
        post(mAppConfig.buildForUri(false, "api/v2/auth/nonce"), new FormBody.Builder().build(), null, new JsonHandler() {
            @Override
            public void onJson(JSONObject json) throws Exception {
                // The nonce is kept for later requests before the callback sees it.
                mNonce = json.getJSONObject("results").getString("nonce");
                callback.onGetNonce(mNonce);
            }

            @Override
            public void onError(IOException e) {
                callback.onGetNonceFailed(e);
            }
        });
    }

    @Override
    public void authPhoneNumber(String phoneNumber, final AuthPhoneCallback callback) {
        // Stored before the request so that resendOtp and verifyOtp reuse it; the nonce must
        // already have been fetched.
        mPhoneNumber = phoneNumber;
        post(mAppConfig.buildForUri(false, "api/v3/auth_nonce"), passcodeRequest(), null, new JsonHandler() {
            @Override
            public void onJson(JSONObject json) {
                callback.onOtpSent();
            }

            @Override
            public void onError(IOException e) {
                callback.onAuthOtpFailure(e);
            }
        });
    }

    @Override
    public void authPhoneNumber(final String phoneNumber, final AuthPhoneNonceCallback callback) {
        // Chains the two steps: the passcode request starts only after a nonce arrives, and
        // onOtpSent receives that nonce.
        getAuthNonce(new AuthNonceCallback() {
            @Override
            public void onGetNonce(final String nonce) {
                authPhoneNumber(phoneNumber, new AuthPhoneCallback() {
                    @Override
                    public void onOtpSent() {
                        callback.onOtpSent(nonce);
                    }

                    @Override
                    public void onAuthOtpFailure(Exception e) {
                        callback.onAuthOtpFailure(e);
                    }
                });
            }

            @Override
            public void onGetNonceFailed(Exception e) {
                callback.onGetNonceFailed(e);
            }
        });
    }

    @Override
    public void resendOtp(String appSalt, final ResendOtpCallback callback) {
        // Resends using the same stored phone number and nonce as the first passcode request.
        post(mAppConfig.buildForUri(false, "api/v2/auth_nonce/resend_passcode"), passcodeRequest(), null, new JsonHandler() {
            @Override
            public void onJson(JSONObject json) {
                callback.onOtpResent();
            }

            @Override
            public void onError(IOException e) {
                callback.onOtpResentFail(e);
            }
        });
    }

    @Override
    public void verifyOtp(String otp, String deviceId, String deviceName, final AUthOtpVerificationCallback callback) {
        try {
            JSONObject user = new JSONObject();
            // Sent as a JSON body, unlike the form bodies of the other requests. A null phone
            // number or nonce leaves that key out, since JSONObject.put with null removes the key.
            user.put("phone_number", mPhoneNumber);
            user.put("passcode", otp);
            user.put("nonce", mNonce);
            user.put("device_id", deviceId);
            user.put("device_name", deviceName);
            JSONObject body = new JSONObject();
            body.put("user", user);
            post(mAppConfig.buildForUri(false, "api/v2/auth_nonce/verify"), RequestBody.create(JSON, body.toString()), null, new JsonHandler() {
                @Override
                public void onJson(JSONObject json) throws Exception {
                    VerificationResult result = new VerificationResult();
                    result.setAccessToken(json.getString("access_token"));
                    result.setIdentityToken(json.getString("identity_token"));
                    // Stored before the callback runs, so loginToPeldavik and registerDeviceToken
                    // can be called from inside it.
                    mVerificationResult = result;
                    callback.onOtpVerificationSuccess(result);
                }

                @Override
                public void onError(IOException e) {
                    callback.onOtpVerificationFailure(e);
                }
            });
        } catch (Exception e) {
            // Building the JSON can throw; that failure goes to the same callback, and no request
            // is sent.
            callback.onOtpVerificationFailure(new IOException(e));
        }
    }

    @Override
    public void verifyOtpAndLoginToPeldavik(String otp, String deviceId, String deviceName, final AUthOtpLoginPeldavikVerificationCallback callback) {
        verifyOtp(otp, deviceId, deviceName, new AUthOtpVerificationCallback() {
            @Override
            public void onOtpVerificationSuccess(final VerificationResult verificationResult) {
                // Runs only after a successful verification, so the identity token is set; both
                // results reach the caller together.
                loginToPeldavik(mAppConfig.getAppId(), null, new LoginPeldavikCallback() {
                    @Override
                    public void onLoginToPeldavikSuccess(LoginResult loginResult) {
                        callback.onLoginToPeldavikSuccess(loginResult, verificationResult);
                    }

                    @Override
                    public void onLoginToPeldavikFailure(IOException e) {
                        callback.onLoginToPeldavikFailure(e);
                    }
                });
            }

            @Override
            public void onOtpVerificationFailure(IOException e) {
                callback.onOtpVerificationFailure(e);
            }
        });
    }

    /**
     * Signs in to the chat server with the identity token of the last verification.
     */
    @Override
    public void loginToPeldavik(String appId, String peldavikEmail, final LoginPeldavikCallback loginPeldavikCallback) {
        // Before any verification, the form carries an empty identity_token.
        String identityToken = mVerificationResult == null ? "" : mVerificationResult.getIdentityToken();
        RequestBody body = new FormBody.Builder().add("identity_token", String.valueOf(identityToken)).build();
        // The only request here that passes true to buildForUri.
        post(mAppConfig.buildForUri(true, "api/v2/sdk/auth/verify_identity_token"), body, null, new JsonHandler() {
            @Override
            public void onJson(JSONObject json) {
                LoginResult loginResult = parseTo(json, LoginResult.class, null, null);
                // A reply that parses but has no results or no user counts as a failure, and the
                // raw JSON goes into the message.
                if (loginResult == null || loginResult.getResults() == null || loginResult.getResults().getUser() == null) {
                    loginPeldavikCallback.onLoginToPeldavikFailure(new IOException("no user in " + json));
                    return;
                }
                loginPeldavikCallback.onLoginToPeldavikSuccess(loginResult);
            }

            @Override
            public void onError(IOException e) {
                loginPeldavikCallback.onLoginToPeldavikFailure(e);
            }
        });
    }

    @Override
    public void registerDeviceToken(final String appId, final String userEmail, final String deviceToken, final RegisterDeviceTokenCallback callback) {
        RequestBody body = new FormBody.Builder().add("devicetoken", deviceToken).add("user_type", "android").build();
        // Uses the access token of the last verification, or sends no Authorization header if
        // there was none. appId and userEmail are only echoed back to the callback.
        String accessToken = mVerificationResult == null ? null : mVerificationResult.getAccessToken();
        post(mAppConfig.buildForUri(false, "api/v1/me/register_device_token"), body, accessToken, new JsonHandler() {
            @Override
            public void onJson(JSONObject json) {
                callback.onDeviceTokenRegistered(appId, userEmail, deviceToken);
            }

            @Override
            public void onError(IOException e) {
                callback.onFailureGetDeviceToken(e);
            }
        });
    }
}
