/*
 * A Dagger module for contact sync. It builds the puller, contact, auth, sync-database,
 * contact-API and restore services. Apart from ContactService, which uses the stored Context, each
 * is created from an AppConfigAndroid supplied by the included PeldavikModule. No method caches,
 * so every request returns a new object.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import android.content.Context;

import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.PeldavikAuthService;
import com.peldavik.kiwari.peldavik.api.android.ContactService;
import com.peldavik.kiwari.peldavik.api.android.PeldavikApiPullerAndroidService;
import com.peldavik.kiwari.peldavik.api.android.spi.ContactServiceAndroidImpl;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikAuthDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikSyncDatabase;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikAuthDatabaseOrmLiteAndroidImpl;
import com.peldavik.kiwari.peldavik.api.db.spi.PeldavikSyncDatabaseOrmLiteAndroidImpl;
import com.peldavik.kiwari.peldavik.api.spi.PeldavikApiPullerServiceAndroidImpl;
import com.peldavik.kiwari.peldavik.api.spi.PeldavikAuthServiceOkHttpImpl;

import dagger.Module;
import dagger.Provides;

import id.co.cyrezo.jalvevio.tambal.service.PeldaVikApiRestoreContactService;
import id.co.cyrezo.jalvevio.tambal.service.PeldaVikApiRestoreContactServiceImpl;
import id.co.cyrezo.jalvevio.tambal.service.PeldavikApiContactServiceImplV4;

@Module(includes = {PeldavikModule.class})
public class PeldavikSyncModule {

    // Used only by mContactService. The other providers get their configuration as a parameter
    // instead.
    Context mContext;


    public PeldavikSyncModule(Context context) {
        this.mContext = context;
    }

    // Needs a PeldavikSyncDatabase, which Dagger resolves through MPeldavikSyncDatabase in this
    // same module.
    @Provides
    PeldavikApiPullerAndroidService mPeldavikApiPullerService(AppConfigAndroid mAppConfig, PeldavikSyncDatabase mSyncDatabase){
        new PeldavikApiPullerServiceAndroidImpl<>(mAppConfig, mSyncDatabase);
        return new PeldavikApiPullerServiceAndroidImpl<>(mAppConfig, mSyncDatabase);
    }

    @Provides
    ContactService mContactService(){
        return new ContactServiceAndroidImpl(mContext);
    }

    @Provides
    PeldavikAuthService MPeldavikAuthService(AppConfigAndroid mAppConfigAndroid){
        return new PeldavikAuthServiceOkHttpImpl(mAppConfigAndroid);
    }

    @Provides
    PeldavikAuthDatabase mPeldavikAuthDatabase(AppConfigAndroid mAppConfig){
        return new PeldavikAuthDatabaseOrmLiteAndroidImpl(mAppConfig);
    }

    @Provides
    PeldavikSyncDatabase MPeldavikSyncDatabase(AppConfigAndroid mAppConfig){
        return new PeldavikSyncDatabaseOrmLiteAndroidImpl(mAppConfig);
    }

    @Provides
    PeldavikApiContactService mPeldavikApiContactService(AppConfigAndroid mAppConfig){
        return new PeldavikApiContactServiceImplV4(mAppConfig);
    }

    @Provides
    PeldaVikApiRestoreContactService mPeldaVikApiRestoreContactService(AppConfigAndroid mAppConfig){
        return new PeldaVikApiRestoreContactServiceImpl(mAppConfig);
    }

}
