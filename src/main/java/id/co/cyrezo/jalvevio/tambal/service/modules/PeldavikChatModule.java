/*
 * A Dagger module that supplies the chat database as an OrmLite-backed implementation. It is built
 * from the AppConfigAndroid of the included PeldavikModule, and each request yields a new
 * instance.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikChatDatabaseOrmLiteAndroidImpl;

import dagger.Module;
import dagger.Provides;

@Module(includes = {PeldavikModule.class})
public class PeldavikChatModule {

    @Provides
    PeldavikChatDatabaseAndroid mPeldavikChatDatabase(AppConfigAndroid mAppConfig){
        return new PeldavikChatDatabaseOrmLiteAndroidImpl(mAppConfig);
    }

}
