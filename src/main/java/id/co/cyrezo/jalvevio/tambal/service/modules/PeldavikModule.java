/*
 * The root Dagger module that the other modules include. It keeps a Context and a staging flag. It
 * hands out that same Context, and builds a new AppConfig2 on every configuration request.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import android.content.Context;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;

import dagger.Module;
import dagger.Provides;

@Module
public class PeldavikModule {


  Context mContext;
  /**
   * Stays false with the single-argument constructor, so AppConfig2 then uses the parent's base
   * URLs.
   */
  boolean staging;
  public PeldavikModule(Context context){
    this.mContext = context;
  }

  public PeldavikModule(Context context, boolean staging) {
    this.mContext = context;
    this.staging = staging;
  }

  @Provides
  AppConfigAndroid mAppConfig(){

    // A new configuration is made per call. It gets three timeout values of 18000 after
    // construction, in the units AppConfigAndroid uses.
    AppConfigAndroid mAppConfig = new AppConfig2(mContext, staging);
    mAppConfig.setCallTimeout(18000L);
    mAppConfig.setConnectTimeout(18000L);
    mAppConfig.setReadTimeout(18000L);

    return mAppConfig;

  }

  @Provides
  Context mContext(){
    return mContext;
  }

}
