/*
 * Turns connectivity and server failures into exceptions or EventBus events for every HTTP
 * exchange. With no network it throws before sending anything. Otherwise it reads the whole body,
 * requires it to parse as a JSON object and logs the URL without its query. A 503 then posts a
 * MaintenanceExecption, a 500 throws, and a 401 or 403 posts an AuthenticationException carrying
 * the server's message. The body is rebuilt before returning so that later readers can consume it.
 */
package com.peldavik.kiwari.appmaster.model.remote;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldavik.kiwari.appmaster.exception.AuthenticationException;
import com.peldavik.kiwari.appmaster.exception.ErrorConnectionException;
import com.peldavik.kiwari.appmaster.exception.MaintenanceExecption;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

class ErrorInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Response response;
    String responseBody;
    JsonObject responseJson;
    if (AndroidUtil.isNetworkConnected()) {
      try {
        response = chain.proceed(chain.request());
        // The body stream can be read only once, which is why a fresh body is built from this
        // string on return.
        responseBody = response.body().string();
        // Any failure here, including an empty body or a JSON array, surfaces as the same
        // internal-server-error exception.
        responseJson = new JsonParser().parse(responseBody).getAsJsonObject();
      } catch (Exception e) {
        e.printStackTrace();
        throw new ErrorConnectionException("Oops, Internal Server Error");
      }

      try {
        // query is dropped so the access token never reaches the log
        Log.e("ErrorInterceptorUrl", " " + chain.request().url().newBuilder().query(null).build().toString());
      } catch (Exception e) {
        //ignore
      }

      // Only a 500 ends the call here; 503, 401, 403 and every other failing code still return the
      // response to the caller after logging or posting.
      if (!response.isSuccessful()) {
        if (response.code() == 503) {
          Timber.e("error code: " + response.code());
          EventBus.getDefault().post(new MaintenanceExecption());
        }

        Timber.e(responseBody);
        String errorMessage = parseErrorMessage(responseJson);

        if (response.code() == 500) {
          throw new ErrorConnectionException("Oops, Internal Server Error");
        } else if (response.code() == 401) {
          Timber.e("error code: " + response.code());
          EventBus.getDefault().post(new AuthenticationException(errorMessage));
        }

        if (response.code() == 403) {
          Timber.e("error code: " + response.code());
          EventBus.getDefault().post(new AuthenticationException(errorMessage));
        }

        Timber.e("error code: " + response.code());
      }
    } else {
      throw new ErrorConnectionException();
    }

    return response.newBuilder()
        .body(ResponseBody.create(response.body().contentType(), responseBody))
        .build();
  }

  /**
   * Expects a body shaped like {"error":{"message":"..."}}; any missing key or wrong type falls
   * back to "No response".
   */
  private String parseErrorMessage(JsonObject responseJson) {

    String errorMessage = null;
    try {
      JsonObject errorJson = responseJson.get("error").getAsJsonObject();
      errorMessage = errorJson.get("message").getAsString();
    } catch (Exception e) {
      e.printStackTrace();
      errorMessage = "No response";
    }

    return errorMessage;
  }
}
