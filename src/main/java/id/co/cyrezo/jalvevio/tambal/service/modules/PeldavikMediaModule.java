/*
 * A Dagger module that keeps a Context and builds a new MediaServiceImpl from it on every request.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import android.content.Context;

import com.peldavik.kiwari.peldavik.api.android.MediaService;
import com.peldavik.kiwari.peldavik.api.android.spi.MediaServiceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PeldavikMediaModule{

  /**
   * Set only by the constructor and read only when a media service is built.
   */
  Context mContext;

    public PeldavikMediaModule(Context context) {
      this.mContext = context;
    }

    @Provides
    MediaService MMediaService(){
      return new MediaServiceImpl(mContext);
    }
}
