/*
 * Supplies new database, network, sticker service and config objects on every call, all built
 * around the one Context given at construction.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;

import dagger.Provides;

import id.co.cyrezo.jalvevio.android.sticker_emoji.services.NetworkServicesVolley;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ormlite.ZenrovioLocalDbServiceOrmLite;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

@dagger.Module
public class EmojiFragmentModule {

    /**
     * Package-visible and never reassigned here. It is shared by the database and network services
     * this module builds.
     */
    Context mContext;

    public EmojiFragmentModule(Context context) {
        mContext = context;
    }

    @Provides
    ZenrovioLocalDbService localDbService() {
        return new ZenrovioLocalDbServiceOrmLite(mContext);
    }

    @Provides
    NetworkService networkService() {
        // Gets its own config instance, separate from the one mZenrovioConfig provides.
        return new NetworkServicesVolley(mContext, new ZenrovioConfig());
    }

    /**
     * Wraps whatever network service it is given. The component passes it the result of
     * networkService, fetched anew on each call.
     */
    @Provides
    ZenrovioStickerService zenrovioStickerService(NetworkService networkService) {
        return new ZenrovioStickerService(networkService);
    }

    /**
     * Builds a fresh default config on each call, so no two injected targets share one.
     */
    @Provides
    ZenrovioConfig mZenrovioConfig() {
        return new ZenrovioConfig();
    }

}
