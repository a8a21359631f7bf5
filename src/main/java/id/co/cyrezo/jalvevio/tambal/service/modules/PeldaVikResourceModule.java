/*
 * A Dagger module that supplies the resource database as an OrmLite-backed implementation. It is
 * built from the AppConfigAndroid that the included PeldavikModule provides, and every request
 * creates a new database object.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikResourceDatabaseAndroid;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikResourceDatabaseOrmLiteAndroidImpl;

import dagger.Module;
import dagger.Provides;

@Module(includes = {PeldavikModule.class})
public class PeldaVikResourceModule {

    @Provides
    PeldavikResourceDatabaseAndroid mPeldavikResourceDatabase(AppConfigAndroid mAppConfig){
        return new PeldavikResourceDatabaseOrmLiteAndroidImpl(mAppConfig);
    }

}
