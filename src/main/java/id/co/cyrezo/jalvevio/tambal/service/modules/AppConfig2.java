/*
 * Extends the library's Android configuration with a staging switch and its own HTTP client.
 * PeldavikModule creates it with the staging flag. getOkHttp supplies the OkHttp client, with
 * optional body logging. buildForUri sends non-GraphQL paths to a development host when staging is
 * on.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppConfig2 extends AppConfigAndroid {
    private OkHttpClient mOkHttpClient;
    /**
     * Only the two-argument constructor sets this, so the other constructors always leave the
     * parent's base URLs in effect.
     */
    boolean staging = false;
    public AppConfig2(Context context, boolean staging) {
        super(context);
        this.staging = staging;
    }

    public AppConfig2(Context context) {
        super(context);
    }

    public AppConfig2(SQLiteOpenHelper sqLiteOpenHelper) {
        super(sqLiteOpenHelper);
    }

    public AppConfig2(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }


    @Override
    public OkHttpClient getOkHttp() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and response bodies are logged only when the platform allows DEBUG for the tag
        // OkHttp; otherwise logging is off.
        logging.setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        // Each call builds a new client and replaces the stored one. In OkHttp, zero timeouts mean
        // no limit on connect, read or the whole call.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0,TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .build();

        return mOkHttpClient;

    }

    @Override
    public String buildForUri(boolean forGraphQL, String path) {
        // In staging, non-GraphQL paths are appended unchanged to a fixed development host.
        // GraphQL paths, and every path when staging is off, go to the parent.
        if(!forGraphQL && staging){
            return "https://api-dev.service.example/" + path;
        }
        return super.buildForUri(forGraphQL, path);
    }
}
